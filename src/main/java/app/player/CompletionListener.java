/*
 * Forwards the end of a track to playNext, so the repeat mode decides what plays next.
 */
package app.player;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
	public final AudioPlayer player;

	public CompletionListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
public final void onCompletion(MediaPlayer mediaPlayer) {
		player.playNext();
	}
}
