/*
 * Runnable over a video player that, by mode, either returns it to normal display or brings its
 * full-window player's state in line with its own.
 */
package app.player.listeners;

import videojava.video.base.GSYBaseVideoPlayer;
import videojava.video.base.GSYVideoPlayer;

public final class PlayerStateSyncRunnable implements Runnable {
    public final int mode;
    public final GSYBaseVideoPlayer player;

    public PlayerStateSyncRunnable(GSYBaseVideoPlayer gSYBaseVideoPlayer, int i) {
        this.mode = i;
        this.player = gSYBaseVideoPlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GSYBaseVideoPlayer gSYBaseVideoPlayer = this.player;
        // Mode 0 only goes back to normal. Any other mode copies this player's state onto the full-window
        // player.
        switch (this.mode) {
            case 0:
                gSYBaseVideoPlayer.backToNormal();
                return;
            default:
                final GSYVideoPlayer gSYVideoPlayerBuild = gSYBaseVideoPlayer.getFullWindowPlayer();
                // No full-window player means there is nothing to sync.
                if (gSYVideoPlayerBuild != null) {
                    int i = gSYVideoPlayerBuild.mCurrentState;
                    int i2 = gSYBaseVideoPlayer.mCurrentState;
                    // Copies only when the full-window player is in state 3 and the source state
                    // differs and is not 1: with full 3 and source 5, the full player becomes 5;
                    // with source 1 it stays 3.
                    if (i != i2 && i == 3 && i2 != 1) {
                        gSYVideoPlayerBuild.setStateAndUi(i2);
                    }
                    break;
                } else {
                    return;
                }
        }
    }
}
