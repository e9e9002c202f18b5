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
        // Must run before resolveFullVideoShow changes the layout, so that the change inside parent is animated.
        // Calling it afterwards would animate nothing.
        TransitionManager.beginDelayedTransition(this.parent);
        this.player.resolveFullVideoShow(this.context, this.targetPlayer, this.container);
        // mFullAnimEnd is set only after resolveFullVideoShow returns; if it throws, the flag keeps its old value.
        this.player.mFullAnimEnd = true;
    }
}
