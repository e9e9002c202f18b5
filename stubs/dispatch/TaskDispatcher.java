// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package dispatch;

import task.TaskExecutor;

public class TaskDispatcher {
    /** Hands the queued network tasks to the executor; there are none here. */
    public static void submit(TaskExecutor executor) {
    }
}
