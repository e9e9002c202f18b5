package app.dispatch;

import app.network.NetworkCallback;

/**
 * Hands a request's result to its callback on the thread it is posted to: kind 1 delivers data,
 * kind 2 a failure message.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final NetworkCallback callback;
    public final Object value;

    public DispatchRunnable(int kind, NetworkCallback callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 1) {
            callback.onSuccess2(value);
        } else {
            callback.onFailure((String) value);
        }
    }
}
