/*
 * Starts playback once the MediaPlayer reports it is prepared, but only while the player is still
 * in state 1.
 */
package app.player;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
	public final AudioPlayer player;

	public PreparedListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
public final void onPrepared(MediaPlayer mediaPlayer) {
		if (player.state == 1) {
			player.start();
		}
	}
}
