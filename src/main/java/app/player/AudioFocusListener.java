/*
 * Reacts to audio focus changes by pausing, ducking or resuming the shared player held in
 * PlayerHolder.
 */
package app.player;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final AudioManager audioManager;
  /**
   * Set only on a transient loss, so a later focus gain resumes playback only after that kind of
   * loss.
   */
  public boolean resumeOnFocus;

  public AudioFocusListener(Context ctx) {
    this.audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
  }

  @Override
  public final void onAudioFocusChange(int focusChange) {
    switch (focusChange) {
      case AudioManager.AUDIOFOCUS_LOSS:
        // Permanent loss pauses and gives up focus; transient loss pauses but keeps focus so
        // playback can come back on gain.
        PlayerHolder.player.pause(true);
        break;
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        PlayerHolder.player.pause(false);
        resumeOnFocus = true;
        break;
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        // Ducking halves the volume; the gain case below restores it to full.
        PlayerHolder.player.mediaPlayer.setVolume(0.5f, 0.5f);
        break;
      case AudioManager.AUDIOFOCUS_GAIN:
        if (resumeOnFocus) PlayerHolder.player.start();
        PlayerHolder.player.mediaPlayer.setVolume(1.0f, 1.0f);
        resumeOnFocus = false;
        break;
    }
  }
}
