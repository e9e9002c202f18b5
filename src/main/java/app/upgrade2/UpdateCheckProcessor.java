package app.upgrade2;

import com.google.gson.Gson;
import com.tencent.upgrade.bean.HttpResult;
import com.tencent.upgrade.bean.UpgradeStrategy;

import app.delivery.DeliveryManager;
import app.garlaria.data.DeliveryData;
import app.scan.AdCallbackHandler;
import app.upgrade.UpgradeReporter;
import app.upgrade.util.UpgradeUtils;
import request.CheckRequest;

/**
 * Runs upgrade checks one at a time (dispatcher) against the strategies the delivery client
 * holds (deliveryManager), and tells each request's listener the outcome.
 */
public final class UpdateCheckProcessor {
    public final DeliveryManager deliveryManager;
    public final RequestDispatcher dispatcher;

    public UpdateCheckProcessor(DeliveryManager deliveryManager) {
        this.deliveryManager = deliveryManager;
        this.dispatcher = new RequestDispatcher(new AdCallbackHandler(28, this));
    }

    /**
     * A strategy newer than the installed app goes to the listener as JSON; no data, an
     * unreadable answer or an older strategy counts as no strategy.
     */
    public final void handleResult(DeliveryData data, CheckRequest request) {
        UpgradeStrategy strategy = null;
        if (data != null) {
            String response = UpgradeUtils.convertRDConfigToUpgradeResponse(data.value);
            try {
                HttpResult result = (HttpResult) new Gson().fromJson(response, new UpgradeConfigImpl().getType());
                if (result != null && result.getCode() == 0) {
                    strategy = (UpgradeStrategy) result.getData();
                }
            } catch (RuntimeException e) {
                UpgradeUtils.logError("UpdateCheckProcessor", "handleResult parse failed " + e, null);
            }
        }
        if (strategy == null || !new UpgradeReporter(5).isStrategyValid(strategy)) {
            UpgradeReporter.reportNoStrategy();
            return;
        }
        if (request.listener != null) {
            request.listener.onSuccess(data.value);
        }
    }
}
