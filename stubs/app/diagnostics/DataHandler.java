// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package app.diagnostics;

import java.util.ArrayDeque;

import app.delivery.GarlaRiaSetting;
import app.garlaria.data.DataManager;
import net.NetInterface;
import task.TaskExecutor;

/** Queue of delivery requests; without a server side every request fails with "no_server". */
public class DataHandler {
    public final GarlaRiaSetting setting;
    public final ArrayDeque<RequestRecord> queue = new ArrayDeque<>();
    public volatile boolean initialized;
    public volatile boolean busy;

    public DataHandler(GarlaRiaSetting setting, DataManager dataManager, NetInterface netInterface, TaskExecutor executor) {
        this.setting = setting;
    }

    public synchronized void enqueue(RequestRecord request) {
        queue.addLast(request);
    }

    public void dispatch() {
        RequestRecord request;
        synchronized (this) {
            request = queue.pollFirst();
        }
        if (request != null && request.callback != null) {
            request.callback.onMessage("no_server");
        }
    }

    public void complete() {
        dispatch();
    }
}
