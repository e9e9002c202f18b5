package app.player.listeners;

import android.view.View;

import videojava.video.base.GSYBaseVideoPlayer;

/**
 * One click handler shared by several views. The mode given at construction picks the branch, so a
 * single class can serve different buttons.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final GSYBaseVideoPlayer player;

    public PlayerClickListener(GSYBaseVideoPlayer player, int i) {
        this.mode = i;
        this.player = player;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 calls f0 and then s on the player, in that order. Every other mode takes the
            // default branch.
            case 0:
                GSYBaseVideoPlayer gSYBaseVideoPlayer = this.player;
                gSYBaseVideoPlayer.f0();
                gSYBaseVideoPlayer.s();
                return;
            case 1:
                GSYBaseVideoPlayer gSYBaseVideoPlayer2 = this.player;
                // A listener stored in h1 takes over the click. d0 runs only when h1 is null.
                View.OnClickListener onClickListener = gSYBaseVideoPlayer2.h1;
                if (onClickListener == null) {
                    gSYBaseVideoPlayer2.d0();
                    return;
                } else {
                    onClickListener.onClick(view);
                    return;
                }
            default:
                GSYBaseVideoPlayer gSYBaseVideoPlayer3 = this.player;
                View.OnClickListener onClickListener2 = gSYBaseVideoPlayer3.h1;
                if (onClickListener2 == null) {
                    gSYBaseVideoPlayer3.d0();
                    return;
                } else {
                    onClickListener2.onClick(view);
                    return;
                }
        }
    }
}
