/*
 * Runnable that finishes showing a video player. It may flip screen orientation through the
 * player's OrientationHelper, then makes the player view and its container visible.
 */
package app.player.listeners;

import android.view.View;
import android.widget.FrameLayout;

import orientation.OrientationHelper;

import videojava.video.base.GSYBaseVideoPlayer;

public final class PlayerRevealRunnable implements Runnable {
    /**
     * When true, orientation is left as is even if showCover is set.
     */
    public final boolean keepPlaying;
    /**
     * Source of mOrientationUtils; the view made visible is playerView, which may be a different
     * player.
     */
    public final GSYBaseVideoPlayer player;
    public final boolean showCover;
    public final GSYBaseVideoPlayer playerView;
    public final FrameLayout container;

    public PlayerRevealRunnable(GSYBaseVideoPlayer player, boolean keepPlaying, boolean showCover, GSYBaseVideoPlayer playerView, FrameLayout container) {
        this.player = player;
        this.keepPlaying = keepPlaying;
        this.showCover = showCover;
        this.playerView = playerView;
        this.container = container;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OrientationHelper orientationHelper;
        GSYBaseVideoPlayer gSYBaseVideoPlayer = this.player;
        // Orientation is toggled only when keepPlaying is false, showCover is true, the orientation helper is set and
        // its orientationState is not 1.
        if (!this.keepPlaying && this.showCover && (orientationHelper = gSYBaseVideoPlayer.mOrientationUtils) != null && orientationHelper.orientationState != 1) {
            orientationHelper.toggleOrientation();
        }
        // Both views become visible whatever the orientation check decided, and only after any
        // toggle has run.
        this.playerView.setVisibility(View.VISIBLE);
        this.container.setVisibility(View.VISIBLE);
    }
}
