package app.player.listeners;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import videojava.video.base.GSYBaseVideoPlayer;

public final class DelayedTransitionRunnable implements Runnable {
    public final Context context;
    public final FrameLayout container;
    public final GSYBaseVideoPlayer player;
    public final ViewGroup parent;
    public final GSYBaseVideoPlayer targetPlayer;

    public DelayedTransitionRunnable(GSYBaseVideoPlayer player, ViewGroup parent, Context context, GSYBaseVideoPlayer targetPlayer, FrameLayout container) {
        this.player = player;
        this.parent = parent;
        this.context = context;
        this.targetPlayer = targetPlayer;
        this.container = container;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Must run before j0 changes the layout, so that the change inside parent is animated.
        // Calling it afterwards would animate nothing.
        TransitionManager.beginDelayedTransition(this.parent);
        this.player.j0(this.context, this.targetPlayer, this.container);
        // d1 is set only after j0 returns. If j0 throws, d1 keeps its old value.
        this.player.d1 = true;
    }
}
