/*
 * Reacts to audio focus changes for one video view. A transient loss pauses it, and a full loss
 * posts an ActionRunnable to the main thread. Ducking, gain and other codes do nothing beyond a
 * null check.
 */
package app.player.listeners;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import app.ads.ActionRunnable;

import videojava.video.base.GSYVideoControlView;
import videojava.video.base.GSYVideoView;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final GSYVideoView videoView;

    public AudioFocusListener(GSYVideoControlView gSYVideoControlView) {
        this.videoView = gSYVideoControlView;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        GSYVideoView gSYVideoView = this.videoView;
        // -3 is AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK; playback is left running.
        if (i == -3) {
            gSYVideoView.getClass();
            return;
        }
        if (i == -2) {
            gSYVideoView.getClass();
            // An Exception from onVideoPause is printed and swallowed rather than thrown into the
            // audio framework's callback.
            try {
                gSYVideoView.onVideoPause();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (i == -1) {
            gSYVideoView.getClass();
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(13, gSYVideoView));
        } else {
            if (i != 1) {
                return;
            }
            gSYVideoView.getClass();
        }
    }
}
