/*
 * Base for MediaPlayer players that keep the current MediaPlayerHolder in playerWrapper and report
 * playback events to listener views held by weak reference. Each MediaPlayer callback posts a
 * runnable to mainHandler, and that runnable forwards the event to the primary view if the view
 * still exists. Release runs as message 2 on playerHandler. Subclasses must assign playerHandler
 * and mainHandler in their constructors, because the callbacks and requestRelease use them without
 * null checks. The muted flag outlives any one MediaPlayer, and PlayerHandler reapplies it to each
 * new one.
 */
package app.player2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import handlers.DispatchRunnable;
import app.media.MediaPlayerHolder;
import app.player.listeners.PlaybackCallback;
import app.video.VideoPlayerListener;

/**
 * 基于MediaPlayer的视频播放管理基类
 */

public abstract class AbstractVideoPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener, android.media.MediaPlayer.OnInfoListener,
        PlaybackCallback {
    /**
     * Both views are held weakly, so a listener that gets collected stops receiving events and the
     * getters return null for it.
     */
    public WeakReference secondaryViewRef;

    public WeakReference primaryViewRef;

    public PlayerHandler playerHandler;

    public Handler mainHandler;

    public PlayerMessageAction playerWrapper;

    public boolean muted = false;

    public Context context;

    public AbstractVideoPlayer() {
        new PlayerCallbackTask(this, 2);
    }

    public final void seekTo(long position) {
        PlayerMessageAction wrapper = playerWrapper;
        if (wrapper != null) {
            // Every method here assumes playerWrapper is a MediaPlayerHolder; any other
            // PlayerMessageAction would fail this cast.
            MediaPlayerHolder holder = (MediaPlayerHolder) wrapper;
            MediaPlayer mediaPlayer = holder.mediaPlayer;
            if (mediaPlayer != null) {

                // The narrowing cast wraps positions above Integer.MAX_VALUE milliseconds.
                mediaPlayer.seekTo((int) position);
            }
        }
    }

    public final void startPlayback() {
        PlayerMessageAction wrapper = playerWrapper;
        if (wrapper != null) {
            MediaPlayerHolder holder = (MediaPlayerHolder) wrapper;
            MediaPlayer mediaPlayer = holder.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
                // Set only after start() returns without throwing.
                holder.started = true;
            }
        }
    }

    public final void requestRelease() {
        // Release happens later: PlayerHandler handles message 2 on its own looper, releasing the
        // MediaPlayer and clearing the muted flag.
        Message message = new Message();
        message.what = 2;
        playerHandler.sendMessage(message);
    }

    public final void setPrimaryView(VideoPlayerListener listener) {
        if (listener == null) this.primaryViewRef = null;
        else this.primaryViewRef = new WeakReference<>(listener);

    }

    public final void setSecondaryView(VideoPlayerListener listener) {
        if (listener == null) this.secondaryViewRef = null;
        else this.secondaryViewRef = new WeakReference<>(listener);

    }

    public final void setMuted(boolean muted) {
        // The flag is stored before the player check, so a player that PlayerHandler creates later
        // picks it up even when none exists now.
        this.muted = muted;
        PlayerMessageAction wrapper = this.playerWrapper;
        if (wrapper != null) {
            MediaPlayerHolder it = (MediaPlayerHolder) wrapper;
            try {
                MediaPlayer mediaPlayer = it.mediaPlayer;
                // A holder marked released is skipped, since PlayerHandler sets that flag when it
                // releases the MediaPlayer; any exception from setVolume is printed and ignored.
                if (mediaPlayer != null && !it.released) {
                    if (muted){
                        mediaPlayer.setVolume(0.0f, 0.0f);
                    }
                    else mediaPlayer.setVolume(1.0f, 1.0f);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    public final void onBufferingUpdate(MediaPlayer player, int percent) {
        Handler handler = this.mainHandler;
        handler.post(new DispatchRunnable(this, percent, 14));
    }

    public final void onCompletion(MediaPlayer player) {
        Handler handler = this.mainHandler;
        // PlayerCallbackTask action 0 turns completion into onVideoComplete on the primary view.
        handler.post(new PlayerCallbackTask(this, 0));
    }

    public final boolean onError(MediaPlayer player, int what, int extra) {
        Handler handler = this.mainHandler;
        // Error codes reach the primary view as onVideoSize(what, extra) through CrashRecordSaver
        // action 0; returning true marks the error handled, so MediaPlayer does not follow it with
        // onCompletion.
        handler.post(new CrashRecordSaver(this, what, extra, 0));
        return true;
    }

    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        Handler handler = mainHandler;
        // Info codes reach the primary view as onProgress(what, extra) through CrashRecordSaver
        // action 1.
        handler.post(new CrashRecordSaver(this, what, extra, 1));
        return false;
    }

    public final void onPrepared(MediaPlayer player) {
        Handler handler = mainHandler;
        // The view is looked up when the posted task runs, so a view collected in between is
        // skipped.
        handler.post(() -> {
            if (getPrimaryView() != null) {
                getPrimaryView().onPrepared(player);
            }
        });
    }

    public final void onSeekComplete(MediaPlayer player) {
        Handler handler = this.mainHandler;
        // PlayerCallbackTask action 1 does nothing, so seek completion is not passed on to any
        // view.
        handler.post(new PlayerCallbackTask(this, 1));
    }

    public final VideoPlayerListener getPrimaryView() {
        WeakReference viewRef = primaryViewRef;
        return viewRef == null ? null : (VideoPlayerListener) viewRef.get();
    }

    public final VideoPlayerListener getSecondaryView() {
        WeakReference viewRef = this.secondaryViewRef;
        return viewRef == null ? null : (VideoPlayerListener) viewRef.get();

    }
}
