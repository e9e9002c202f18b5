// Stand-in for the Tencent upgrade SDK's com.tencent.upgrade.monitor.ActivityLifeCycleMonitor (not served by any registry):
// only its process lifecycle observer.
package com.tencent.upgrade.monitor;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import upgrade.AppStateListener;

public final class ActivityLifeCycleMonitor {
    private ActivityLifeCycleMonitor() {
    }

    /** Tells the listener when the app process comes to the foreground or goes to the background. */
    public static final class LifecycleChecker implements LifecycleEventObserver {
        private final AppStateListener listener;

        public LifecycleChecker(AppStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                listener.onAppForeground();
            } else if (event == Lifecycle.Event.ON_STOP) {
                listener.onAppBackground();
            }
        }
    }
}
