// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package app.diagnostics;

import java.util.Map;

import app.delivery.GarlaRiaSetting;
import app.garlaria.data.DataManager;

/** The send-request task of the delivery client. */
public class CleanCallback {
    public interface RequestListener {
        void onFinished(RequestRecord request);
    }

    public RequestRecord request;
    public GarlaRiaSetting setting;
    public RequestListener requestListener;
    public boolean hasNext;
    public Map nextParams;

    public void sendRequest(DataManager dataManager, Map params) {
        if (requestListener != null) {
            requestListener.onFinished(request);
        }
    }

    /** Applies a server answer to the data manager; nothing is applied here. */
    public static boolean handleResponse(CleanCallback callback, RequestRecord request, String message, DataManager dataManager) {
        return false;
    }
}
