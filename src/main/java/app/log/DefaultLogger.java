package app.log;

import android.util.Log;

/**
 * The shared logger installed in debuggable builds.
 */
public class DefaultLogger {
    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
