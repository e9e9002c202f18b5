/*
 * Runs player control messages on the looper it was built with. Message 0 replaces the player's
 * MediaPlayerHolder with a new one and starts preparing it; 2 releases the current MediaPlayer; 3
 * drops the holder's surface. Releasing sets the holder's released flag before calling release, so
 * setMuted, which checks that flag, leaves the old MediaPlayer alone. Message 1 and unknown codes
 * are ignored.
 */
package app.player2;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.media.MediaPlayerHolder;

/**
 * 定义用于播放器控制的handler
 */
public final class PlayerHandler extends Handler {

    public final AbstractVideoPlayer player;

    public PlayerHandler(AbstractVideoPlayer player, Looper looper) {
        super(looper);
        this.player = player;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        PlayerMessageAction wrapper = null;
        MediaPlayer mediaPlayer;
        AbstractVideoPlayer player = this.player;
        switch (what) {
            case 0:
                try {
                    wrapper = player.playerWrapper;
                    MediaPlayerHolder holder;
                    if (wrapper != null) {
                        holder = (MediaPlayerHolder) wrapper;
                        mediaPlayer = holder.mediaPlayer;
                        if (mediaPlayer != null) {
                            // The old player is released before a new holder replaces it, and
                            // lastTotalRxBytes and lastTimeStamp go back to zero.
                            holder.released = true;
                            mediaPlayer.release();
                        }

                        holder.lastTotalRxBytes = 0L;
                        holder.lastTimeStamp = 0L;
                    }

                    try {
                        // If reflection fails, the holder is null and the perform call below
                        // throws; the outer catch prints that, leaving playerWrapper null.
                        holder = (MediaPlayerHolder) MediaPlayerHolder.class.newInstance();
                    } catch (InstantiationException ex) {
                        ex.printStackTrace();
                        holder = null;
                    } catch (IllegalAccessException ex) {
                        ex.printStackTrace();
                        holder = null;
                    }

                    player.playerWrapper = holder;

                    // The holder sets itself up from the context and the whole message; its
                    // mediaPlayer must be non-null afterwards, or the calls below throw and are
                    // printed by the outer catch.
                    player.playerWrapper.perform(player.context, message);
                    // Reapplies the stored mute flag to the new MediaPlayer.
                    player.setMuted(player.muted);
                    MediaPlayer newPlayer = ((MediaPlayerHolder) player.playerWrapper).mediaPlayer;
                    newPlayer.setOnCompletionListener(player);
                    newPlayer.setOnBufferingUpdateListener(player);
                    newPlayer.setScreenOnWhilePlaying(true);
                    newPlayer.setOnPreparedListener(player);
                    newPlayer.setOnSeekCompleteListener(player);
                    newPlayer.setOnErrorListener(player);
                    newPlayer.setOnInfoListener(player);
                    newPlayer.setOnVideoSizeChangedListener(player);
                    // Every listener is registered before prepareAsync, so no callback is missed;
                    // preparation finishes later through onPrepared.
                    newPlayer.prepareAsync();
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 1:
            default:
                return;
            case 2:
                if (player.playerWrapper != null) {

                    MediaPlayerHolder holder = (MediaPlayerHolder) player.playerWrapper;
                    if (holder.mediaPlayer != null) {
                        holder.released = true;
                        holder.mediaPlayer.release();
                    }

                    holder.lastTotalRxBytes = 0L;
                    holder.lastTimeStamp = 0L;
                }

                // Clears the muted flag; no volume is set, because the holder is now marked
                // released.
                player.setMuted(false);
                return;
            case 3:
                // Needs a non-null obj and an existing holder; only the holder's surface field is
                // cleared.
                if (message.obj != null && player.playerWrapper != null) {
                    MediaPlayerHolder holder = (MediaPlayerHolder) player.playerWrapper;
                    if (holder.surface != null) {
                        holder.surface = null;
                    }

                }
        }
    }
}
