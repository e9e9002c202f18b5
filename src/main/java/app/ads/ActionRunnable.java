package app.ads;

import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.proguard.aa;
import com.tencent.bugly.proguard.ha;
import com.tencent.upgrade.monitor.ActivityLifeCycleMonitor$LifecycleChecker;

import animation.AnimationResult;
import animation.AnimationTask;
import animation.ResultListener;
import applog.Logger;
import diskcache.DiskCache;
import logcat.LoggedWarnings;
import references.ReferenceCleaner;
import references.TrackedReference;
import upgrade.AppStateListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import okio.Okio;

import videojava.video.base.GSYVideoView;

/**
 * Runs one of several actions on target, chosen by type. Target must be the class that type's case
 * casts to, or run() throws ClassCastException. Types outside 0 to 12 fall to the default case,
 * which treats target as a video view.
 */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Trims the cache, then rebuilds its journal if needed, all under the cache's own lock. Does
     * nothing if the cache is not yet initialized or already closed.
     */
    private void flushOutput() {
        DiskCache cache = (DiskCache) this.target;
        synchronized (cache) {
            if (!cache.initialized | cache.closed) {
                return;
            }

            try {
                // trimToSize does not declare IOException, this lets the catch below compile
                if (false) {
                    throw (IOException) null;
                }
                cache.trimToSize();
            } catch (IOException e) {
                // A failed trim only sets the flag. The journal step below still runs.
                cache.trimFailed = true;
            }

            try {
                if (cache.journalRebuildRequired()) {
                    cache.rebuildJournal();
                    // The counter is reset only after a rebuild that did not throw.
                    cache.redundantOpCount = 0;
                }
            } catch (IOException e) {
                cache.rebuildFailed = true;
                // After a failed rebuild, journal writes go to a sink that discards them, so later
                // writes don't throw.
                cache.journalWriter = Okio.buffer(Okio.blackhole());
            }
        }
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
            {
                ((KsFeedAdHolder) this.target).handleLoaded();
                break;
            }
            case 1:
            {
                ((KsFeedBridge) this.target).handleLoaded();
                break;
            }
            case 2:
            {
                ((KsNativeBridge) this.target).handleLoaded();
                break;
            }
            case 3:
            {
                ((KsFullVideoBridge) this.target).handleLoaded();
                break;
            }
            case 4:
            {
                ((KsInterstitialBridge) this.target).handleLoaded();
                break;
            }
            case 5:
            {
                // The listener is cleared before the reference is dropped, so the ad no longer
                // calls back into this bridge. Running it twice is harmless because of the null
                // check.
                RewardVideoBridge bridge = (RewardVideoBridge) this.target;
                KsRewardVideoAd rewardVideoAd = bridge.rewardVideoAd;
                if (rewardVideoAd != null) {
                    rewardVideoAd.setRewardAdInteractionListener(null);
                    bridge.rewardVideoAd = null;
                }
                break;
            }
            case 6:
            {
                AnimationTask task = (AnimationTask) this.target;
                // If no result is set yet, no listener is notified.
                if (task.result != null) {
                    AnimationResult result = task.result;
                    Object value = result.value;
                    if (value != null) {
                        AnimationTask.notifySuccessListeners(task, value);
                    } else {
                        Throwable error = result.exception;
                        synchronized (task) {
                            // Listeners are called on a copy, so one that adds or removes a
                            // failure listener while being called doesn't break the loop.
                            ArrayList<ResultListener> listeners = new ArrayList<>(task.failureListeners);
                            if (listeners.isEmpty()) {
                                HashSet<String> loggedMessages = LoggedWarnings.messages;
                                // each warning is written to the log only once
                                if (!loggedMessages.contains("Lottie encountered an error but no failure listener was added:")) {
                                    Log.w("LOTTIE", "Lottie encountered an error but no failure listener was added:", error);
                                    loggedMessages.add("Lottie encountered an error but no failure listener was added:");
                                }
                            } else {
                                for (ResultListener listener : listeners) {
                                    listener.onResult(error);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 7:
            {
                com.bumptech.glide.k_2 owner = (com.bumptech.glide.k_2) this.target;
                owner.c.b(owner);
                break;
            }
            case 8:
            {
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                // This loop never exits, so the case needs no break and the action holds its
                // thread for good. Each reference taken from the queue is passed to release().
                while (true) {
                    try {
                        while (true) {
                            cleaner.release((TrackedReference) cleaner.queue.remove());
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and goes back to waiting on the queue.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 9:
            {
                NativeCrashHandler handler = (NativeCrashHandler) this.target;
                // Native crash records are handled only while the file lock is held. If locking
                // fails, nothing is read or released.
                if (!ha.a(NativeCrashHandler.a(handler), "native_record_lock", 10000L)) {
                    aa.c("[Native] Failed to lock file for handling native crash record.");
                } else {
                    if (!NativeCrashHandler.a()) {
                        NativeCrashHandler.a(handler, 999, "false");
                    }

                    CrashDetailBean crash = com.tencent.bugly.crashreport.crash.jni.c.a(NativeCrashHandler.a(handler),
                            NativeCrashHandler.b(handler), NativeCrashHandler.c(handler));
                    if (crash != null) {
                        aa.c("[Native] Get crash from native record.");
                        if (!NativeCrashHandler.d(handler).c(crash)) {
                            NativeCrashHandler.d(handler).a(crash, 3000L, false);
                        }

                        com.tencent.bugly.crashreport.crash.jni.c.a(false, NativeCrashHandler.b(handler));
                    }

                    handler.b();
                    // Reached only on the locked path, after the record has been handled.
                    ha.b(NativeCrashHandler.a(handler), "native_record_lock");
                }
                break;
            }
            case 10:
            {
                com.tencent.bugly.crashreport.crash.p_2.a((com.tencent.bugly.crashreport.crash.p_2) this.target);
                break;
            }
            case 11:
            {
                try {
                    // Adding an observer to the process lifecycle must happen on the main thread.
                    // Any exception is logged and not rethrown.
                    ProcessLifecycleOwner.get().getLifecycle()
                            .addObserver(new ActivityLifeCycleMonitor$LifecycleChecker((AppStateListener) this.target));
                } catch (Exception e) {
                    Logger.error("ActLifeCycleMonitor", "registerActivityLifecycleListener error", e);
                }
                break;
            }
            case 12:
            {
                this.flushOutput();
                break;
            }
            default:
            {
                // Handles type 13 and every other value not listed above.
                GSYVideoView videoView = (GSYVideoView) this.target;
                if (videoView.A) {
                    videoView.s();
                } else {
                    videoView.onVideoPause();
                }
                break;
            }
        }
    }
}
