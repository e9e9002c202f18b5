package junk;

import alterel.ui.mireria.MireRiaActivity;

/** Posted by MireRiaActivity: mode 1 starts the "cleaning" animation once the list has faded out. */
public final class DelayedTask implements Runnable {
    public final MireRiaActivity activity;
    public final int mode;

    public DelayedTask(MireRiaActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (activity.scanAnimation != null) {
            activity.scanAnimation.playAnimation();
        }
    }
}
