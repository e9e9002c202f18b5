/*
 * Serializes update-check requests: CheckRequests wait in an ArrayDeque, and triggerRequest hands
 * the oldest to the executor only while no request is running.
 */
package app.upgrade2;

import java.util.ArrayDeque;

import app.scan.AdCallbackHandler;
import app.upgrade.util.UpgradeUtils;
import request.CheckRequest;

public final class RequestDispatcher {
    public RequestDispatcher(AdCallbackHandler executor) {
        queue = new ArrayDeque<>();
        hasRunningTask = false;
        this.callback = new AdCallbackHandler(27, this);
        this.executor = executor;
    }

    /**
     * Under the queue lock, returns without action if a request is running or the queue is empty;
     * otherwise it marks one as running and passes the request and callback to the executor. The
     * running flag is not cleared in this class.
     */
    public void triggerRequest() {
        CheckRequest request;
        synchronized (queue) {
            final String typeEtag = "CheckRequestDispatcher";
            UpgradeUtils.logDebug(typeEtag, "triggerRequest hasRunningRequest = " + hasRunningTask, null);
            if (hasRunningTask) {
                return;
            }

            request = (CheckRequest) queue.pollFirst();
            if (request == null) {
                return;
            }
            hasRunningTask = true;

            if (executor != null) {
                executor.processUpdateCheck(request, callback);
            }
        }
    }

    public final AdCallbackHandler executor;
    public volatile boolean hasRunningTask;
    public final ArrayDeque queue;
    public final AdCallbackHandler callback;
}
