/*
 * Shows how much of the current track is buffered as the secondary progress of every attached
 * AudioActivity.
 */
package app.player;

import android.media.MediaPlayer;

import alterel.ui.music.AudioActivity;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	public final AudioPlayer player;

	public BufferingListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
		for (PlayerListener listener : player.listeners) {
			AudioActivity activity = (AudioActivity) listener;
			// Scales the percentage to the bar's range with integer math: max 240000 and 25
			// percent give 60000.
			activity.progressBar.setSecondaryProgress((activity.progressBar.getMax() * percent) / 100);
		}
	}
}
