/*
 * Click handler for a video player whose action is picked by a mode fixed at construction: either
 * closing the small window and releasing the videos, or backing out of full screen.
 */
package app.player.listeners;

import android.view.View;

import videojava.video.base.GSYBaseVideoPlayer;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * 0 is the close-small-window mode; 1 and every other value lead to the same
     * back-from-full-screen steps.
     */
    public final int mode;
    public final GSYBaseVideoPlayer player;

    public PlayerClickListener(GSYBaseVideoPlayer player, int i) {
        this.mode = i;
        this.player = player;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 hides the small window and then releases the videos, in that order. Every other mode takes the
            // default branch.
            case 0:
                GSYBaseVideoPlayer gSYBaseVideoPlayer = this.player;
                gSYBaseVideoPlayer.hideSmallVideo();
                gSYBaseVideoPlayer.releaseVideos();
                return;
            case 1:
                GSYBaseVideoPlayer gSYBaseVideoPlayer2 = this.player;
                // A back-from-full-screen listener takes over the click; otherwise the player leaves full screen.
                View.OnClickListener onClickListener = gSYBaseVideoPlayer2.mBackFromFullScreenListener;
                // The listener field is read at click time, so one set after construction still
                // takes effect.
                if (onClickListener == null) {
                    gSYBaseVideoPlayer2.clearFullscreenLayout();
                    return;
                } else {
                    // The delegate receives the clicked view, not the player, and
                    // clearFullscreenLayout is then skipped.
                    onClickListener.onClick(view);
                    return;
                }
            // Same steps as case 1, so a mode of 2 behaves exactly like 1.
            default:
                GSYBaseVideoPlayer gSYBaseVideoPlayer3 = this.player;
                View.OnClickListener onClickListener2 = gSYBaseVideoPlayer3.mBackFromFullScreenListener;
                if (onClickListener2 == null) {
                    gSYBaseVideoPlayer3.clearFullscreenLayout();
                    return;
                } else {
                    onClickListener2.onClick(view);
                    return;
                }
        }
    }
}
