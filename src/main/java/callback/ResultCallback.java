package callback;

import android.util.Log;

import app.network.NetworkCallback;

/**
 * Logs the result of a request that nothing else waits for; kind names the request in the log.
 */
public final class ResultCallback implements NetworkCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess2(Object t) {
        Log.d("ResultCallback", "request " + kind + " ok: " + t);
    }

    @Override
    public void onFailure(String msg) {
        Log.w("ResultCallback", "request " + kind + " failed: " + msg);
    }
}
