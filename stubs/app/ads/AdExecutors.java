// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
// Runs the work on the main looper.
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class AdExecutors {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private AdExecutors() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static Future submit(Callable callable) {
        FutureTask task = new FutureTask(callable);
        HANDLER.post(task);
        return task;
    }
}
