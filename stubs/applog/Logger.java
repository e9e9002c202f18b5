// Stand-in for the Tencent upgrade SDK's log helper (not served by any registry): logs locally.
package applog;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
