package app.upgrade2;

import java.util.ArrayList;

import app.callback.UpgradeCallback;
import app.garlaria.data.DeliveryData;
import app.scan.AdCallbackHandler;
import app.upgrade.util.UpgradeUtils;
import request.CheckRequest;

/**
 * Answer of the delivery client to an upgrade check's fetch: the fetched strategy goes to
 * handleResult, then the dispatcher is told the check finished.
 */
public final class UpdateCallback implements UpgradeCallback {
    public final UpdateCheckProcessor processor;
    public final CheckRequest request;
    public final AdCallbackHandler finishListener;

    public UpdateCallback(UpdateCheckProcessor processor, CheckRequest request, AdCallbackHandler finishListener) {
        this.processor = processor;
        this.request = request;
        this.finishListener = finishListener;
    }

    @Override
    public void onMessage(String message) {
        UpgradeUtils.logError("UpdateCheckProcessor", "requestFromServerByGarlaRia onFail " + message, null);
        if (request.listener != null) {
            request.listener.onFail(2, message);
        }
        finish();
    }

    /** The lists hold the added, updated and unchanged entries of the fetched keys. */
    @Override
    public void onResults(ArrayList first, ArrayList second, ArrayList third) {
        DeliveryData data = null;
        for (ArrayList list : new ArrayList[]{first, second, third}) {
            if (list != null && !list.isEmpty() && data == null) {
                data = (DeliveryData) list.get(0);
            }
        }
        processor.handleResult(data, request);
        finish();
    }

    private void finish() {
        if (finishListener != null) {
            finishListener.onCheckFinished();
        }
    }
}
