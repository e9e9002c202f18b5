package app.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.ads.ActionRunnable;
import app.upgrade.util.UpgradeUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActLifeCycleMonitor {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public boolean paused;

    public volatile boolean registered;

    /**
     * The lock and the flag make repeated calls no-ops. The registration work itself is posted to
     * the main thread.
     */
    public final synchronized void register() {
        if (registered) {
            return;
        }

        // Set before posting so a second call cannot post again.
        registered = true;
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(11, this));
        UpgradeUtils.logDebug("ActLifeCycleMonitor", "registerActivityLifecycleListener", null);
    }
}
