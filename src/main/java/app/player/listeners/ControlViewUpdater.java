/*
 * Runnable for a video control view that either refreshes playback text and progress once a second
 * (mode 0) or hides the control widgets after a delay (any other mode). Both paths re-post the
 * same instance to the view while a flag on the view stays set, so stopping a loop means clearing
 * that flag.
 */
package app.player.listeners;

import app.upgrade.util.UpgradeUtils;

import videojava.video.base.GSYVideoControlView;

public final class ControlViewUpdater implements Runnable {
    /**
     * Fixed at construction; 0 picks the progress loop and every other value the dismiss path.
     */
    public final int mode;
    public final GSYVideoControlView controlView;

    public ControlViewUpdater(GSYVideoControlView gSYVideoControlView, int i) {
        this.mode = i;
        this.controlView = gSYVideoControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 repeats itself every 1000 ms while mPostProgress stays true. Only states 2 and 5 refresh
        // text and progress.
        switch (this.mode) {
            case 0:
                GSYVideoControlView gSYVideoControlView = this.controlView;
                int i = gSYVideoControlView.mCurrentState;
                if (i == 2 || i == 5) {
                    gSYVideoControlView.setTextAndProgress(0);
                }
                if (gSYVideoControlView.mPostProgress) {
                    gSYVideoControlView.postDelayed(this, 1000L);
                    return;
                }
                return;
            default:
                GSYVideoControlView gSYVideoControlView2 = this.controlView;
                int i2 = gSYVideoControlView2.mCurrentState;
                // In states 0, 7 and 6 the dismiss path returns before the mPostDismiss check, so
                // the cycle ends even if the flag is still true.
                if (i2 == 0 || i2 == 7 || i2 == 6) {
                    return;
                }
                // Without an activity context the views are left alone, but rescheduling still
                // depends on mPostDismiss.
                if (gSYVideoControlView2.getActivityContext() != null) {
                    gSYVideoControlView2.hideAllWidget();
                    // 8 is View.GONE, so the lock-screen control is hidden along with the other
                    // widgets.
                    GSYVideoControlView.setViewShowState(gSYVideoControlView2.mLockScreen, 8);
                    if (gSYVideoControlView2.mHideKey && gSYVideoControlView2.mIfCurrentIsFullscreen && gSYVideoControlView2.mShowVKey) {
                        UpgradeUtils.hideView(gSYVideoControlView2.mContext);
                    }
                }
                if (gSYVideoControlView2.mPostDismiss) {
                    // Runs again after mDismissControlTime milliseconds. Clearing mPostDismiss stops the cycle.
                    gSYVideoControlView2.postDelayed(this, gSYVideoControlView2.mDismissControlTime);
                    return;
                }
                return;
        }
    }
}
