package app.player.listeners;

import app.upgrade.util.UpgradeUtils;

import videojava.video.base.GSYVideoControlView;

public final class ControlViewUpdater implements Runnable {
    public final int mode;
    public final GSYVideoControlView controlView;

    public ControlViewUpdater(GSYVideoControlView gSYVideoControlView, int i) {
        this.mode = i;
        this.controlView = gSYVideoControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 repeats itself every 1000 ms while y0 stays true. Only states 2 and 5 refresh
        // text and progress.
        switch (this.mode) {
            case 0:
                GSYVideoControlView gSYVideoControlView = this.controlView;
                int i = gSYVideoControlView.g;
                if (i == 2 || i == 5) {
                    gSYVideoControlView.setTextAndProgress(0);
                }
                if (gSYVideoControlView.y0) {
                    gSYVideoControlView.postDelayed(this, 1000L);
                    return;
                }
                return;
            default:
                GSYVideoControlView gSYVideoControlView2 = this.controlView;
                int i2 = gSYVideoControlView2.g;
                // In states 0, 6 and 7 this returns before rescheduling, which ends the cycle.
                if (i2 == 0 || i2 == 7 || i2 == 6) {
                    return;
                }
                // Without an activity context the views are left alone, but rescheduling still
                // depends on z0.
                if (gSYVideoControlView2.getActivityContext() != null) {
                    gSYVideoControlView2.L();
                    GSYVideoControlView.Q(gSYVideoControlView2.H0, 8);
                    if (gSYVideoControlView2.p0 && gSYVideoControlView2.r && gSYVideoControlView2.m0) {
                        UpgradeUtils.hideView(gSYVideoControlView2.D);
                    }
                }
                if (gSYVideoControlView2.z0) {
                    // Runs again after V milliseconds. Clearing z0 stops the cycle.
                    gSYVideoControlView2.postDelayed(this, gSYVideoControlView2.V);
                    return;
                }
                return;
        }
    }
}
