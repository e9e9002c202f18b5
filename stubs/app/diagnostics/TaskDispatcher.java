// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package app.diagnostics;

import android.content.Context;

import java.util.HashMap;

import app.delivery.GarlaRiaSetting;
import task.TaskExecutor;

/** Limits how often the same keys are requested: at most once per second. */
public class TaskDispatcher {
    private final HashMap<String, Long> lastRequest = new HashMap<>();

    public TaskDispatcher(Context context, GarlaRiaSetting setting, TaskExecutor executor) {
    }

    public boolean isLimited(String key) {
        Long last = lastRequest.get(key);
        return last != null && System.currentTimeMillis() - last < 1000L;
    }

    public void record(String key) {
        lastRequest.put(key, System.currentTimeMillis());
    }
}
