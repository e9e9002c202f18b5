/*
 * Tracks whether the app is in the background and holds a queue of PendingInstall items. On each
 * return to the foreground, it drains the queue and installs every item through InstallHandler.
 * register() posts its main-thread work and logs at most once per instance.
 */
package app.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.ads.ActionRunnable;
import app.upgrade2.InstallHandler;
import app.upgrade2.PendingInstall;
import app.upgrade.util.UpgradeUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import upgrade.AppStateListener;

public final class ActLifeCycleMonitor implements AppStateListener {
    /**
     * Copy-on-write lets the foreground loop remove items while iterating, because the loop walks
     * a snapshot while remove() edits the live list.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public boolean paused;

    public volatile boolean registered;

    /**
     * The synchronized method and the volatile flag together make concurrent callers skip
     * everything after the first registration.
     */
    public final synchronized void register() {
        if (registered) {
            return;
        }

        registered = true;
        // Posted to the main looper, so the ActionRunnable runs later on the main thread rather
        // than inside this call.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(11, this));
        UpgradeUtils.logDebug("ActLifeCycleMonitor", "registerActivityLifecycleListener", null);
    }

    /** Back in the foreground: installs queued while in the background run now, in order. */
    @Override
    public final void onAppForeground() {
        paused = false;
        for (Object item : listeners) {
            // Every element must be a PendingInstall, or this cast throws ClassCastException.
            PendingInstall pending = (PendingInstall) item;
            listeners.remove(item);
            InstallHandler.installApk(pending.path, pending.apkInfo);
        }
    }

    @Override
    public final void onAppBackground() {
        paused = true;
    }
}
