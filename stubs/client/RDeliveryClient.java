// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package client;

import android.content.Context;

import app.delivery.GarlaRiaSetting;
import app.diagnostics.RequestManager;
import task.TaskExecutor;

public class RDeliveryClient {
    public RDeliveryClient(Context context, GarlaRiaSetting setting, TaskExecutor executor, RequestManager requestManager) {
    }

    public void onInitDone(int result) {
    }
}
