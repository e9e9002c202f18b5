// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.os.Handler;
import android.os.Looper;

public final class UiThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThread() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
