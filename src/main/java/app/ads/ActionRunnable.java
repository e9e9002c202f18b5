/*
 * Dispatches a deferred action by integer code: the constructor stores the code and target, and
 * run() casts the target to the class that code expects and calls into it. Codes 0 to 4 call
 * handleLoaded on an ad holder or bridge, 5 detaches a reward video ad, 9 and 10 call into
 * NativeCrashHandler and p_2, 11 registers a process lifecycle observer, and the rest pause or
 * release a video view. KsFeedAdListener, for one, builds one with code 1 and hands it to
 * UiThread.post.
 */
package app.ads;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.proguard.aa;
import com.tencent.bugly.proguard.ha;
import com.tencent.upgrade.monitor.ActivityLifeCycleMonitor;

import applog.Logger;
import upgrade.AppStateListener;

import videojava.video.base.GSYVideoView;

/**
 * Runs one of several actions on target, chosen by type. Target must be the class that type's case
 * casts to, or run() throws ClassCastException. Types other than 0 to 5 and 9 to 11 fall to the
 * default case, which treats target as a video view.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the switch case in run(); it is fixed at construction, so one instance performs the
     * same action every time it runs.
     */
    public final int type;
    public final Object target;

    public ActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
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
                // The listener is cleared through the still-held reference before the field is
                // nulled; once the field is null, a repeated run finds nothing and does nothing.
                RewardVideoBridge bridge = (RewardVideoBridge) this.target;
                KsRewardVideoAd rewardVideoAd = bridge.rewardVideoAd;
                if (rewardVideoAd != null) {
                    rewardVideoAd.setRewardAdInteractionListener(null);
                    bridge.rewardVideoAd = null;
                }
                break;
            }
            case 9:
            {
                NativeCrashHandler handler = (NativeCrashHandler) this.target;
                // The body runs only when ha.a returns true for the "native_record_lock" name with
                // the 10000L argument; ha.b at the end is reached only on this branch, so each
                // successful ha.a is paired with one ha.b.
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
                        // The crash is passed to a(crash, 3000L, false) only when c(crash) on the
                        // same object returns false.
                        if (!NativeCrashHandler.d(handler).c(crash)) {
                            NativeCrashHandler.d(handler).a(crash, 3000L, false);
                        }

                        com.tencent.bugly.crashreport.crash.jni.c.a(false, NativeCrashHandler.b(handler));
                    }

                    handler.b();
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
                    // Any exception from getting the process lifecycle or adding the observer is
                    // caught and logged, so run() returns normally.
                    ProcessLifecycleOwner.get().getLifecycle()
                            .addObserver(new ActivityLifeCycleMonitor.LifecycleChecker((AppStateListener) this.target));
                } catch (Exception e) {
                    Logger.error("ActLifeCycleMonitor", "registerActivityLifecycleListener error", e);
                }
                break;
            }
            default:
            {
                GSYVideoView videoView = (GSYVideoView) this.target;
                // The view's mReleaseWhenLossAudio flag chooses between releasing its videos and
                // only pausing playback.
                if (videoView.mReleaseWhenLossAudio) {
                    videoView.releaseVideos();
                } else {
                    videoView.onVideoPause();
                }
                break;
            }
        }
    }
}
