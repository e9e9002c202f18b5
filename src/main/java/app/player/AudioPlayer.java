/*
 * Plays a list of MediaItem tracks through one MediaPlayer and keeps attached AudioActivity
 * listeners in step with it. setup must run first: it binds the application context, the playlist,
 * the focus listener, a main-thread handler and the completion, prepared and buffering callbacks.
 * play loads a track and marks it prepared, start takes audio focus and begins playback, pause
 * stops it, and track completion advances through playNext. state holds the lifecycle as 0 idle, 1
 * prepared, 2 playing and 3 paused. The noisy-audio receiver and the progress task are set up in
 * start and undone in pause.
 */
package app.player;

import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.common.MediaItem;

import alterel.base.App;
import alterel.ui.music.AlbumCoverView;
import alterel.ui.music.AudioActivity;
import alterel.ui.music.NoisyAudioStreamReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class AudioPlayer {
	public AudioFocusListener focusListener;
	public IntentFilter noisyFilter;
	public NoisyAudioStreamReceiver noisyReceiver;
	public List playlist;
	public MediaPlayer mediaPlayer;
	public Handler handler;
	public Context context;
	public final ArrayList<PlayerListener> listeners = new ArrayList<>();
	/**
	 * Changed by play, start, pause, togglePlayback and the recovery path in playNext; isPlaying
	 * means state 2.
	 */
	public int state = 0;
	/**
	 * May hold an out-of-range value, so reads go through getCurrentIndex.
	 */
	public int index = 0;
	/**
	 * Progress updater posted in start and removed in pause; while posted it reposts itself every
	 * 300 ms.
	 */
	public final PlayerTask progressTask = new PlayerTask(this, 1);
	/**
	 * 1 picks a random track, 2 repeats the current one, and any other value advances in order;
	 * see playNext.
	 */
	public int repeatMode = 0;

	/**
	 * Returns null for an empty playlist or when the lookup or cast throws.
	 */
	public final MediaItem getCurrentTrack() {
		if (playlist.isEmpty()) {
			return null;
		}
		try {
			return (MediaItem) playlist.get(getCurrentIndex());
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Maps an out-of-range index to 0, so with 3 tracks an index of 7 reads as track 0.
	 */
	public final int getCurrentIndex() {
		int i = index;
		if (i < 0 || i >= playlist.size()) {
			return 0;
		}
		return i;
	}

	/**
	 * Must run before any other method, since they all use the fields set here.
	 */
	public final void setup(List list) {
		Context appContext = App.appContext;
		context = appContext;
		playlist = list;
		focusListener = new AudioFocusListener(appContext);
		mediaPlayer = new MediaPlayer();
		handler = new Handler(Looper.getMainLooper());
		noisyReceiver = new NoisyAudioStreamReceiver();
		noisyFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		mediaPlayer.setOnPreparedListener(new PreparedListener(this));
		mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
	}

	public final boolean isPlaying() {
		return state == 2;
	}

	public final void playNext() {
		if (playlist.isEmpty()) {
			return;
		}
		// repeatMode 2 maps to toIndex(3) = 2 (repeat current), 1 to toIndex(2) = 1 (random),
		// anything else to toIndex(1) = 0 (next, wrapped by play).
		int play_index = PlayModeUtils.toIndex(repeatMode == 2 ? 3 : repeatMode != 1 ? 1 : 2);
		if (play_index == 2) {
			play(getCurrentIndex());
		} else {
			try  {
				if (play_index == 1) {
					play(new Random().nextInt(playlist.size()));
				} else {
					play(getCurrentIndex() + 1);
				}
			} catch (Exception ignored) {
				// Recreate the player and resume from the paused state
				release();
				setup(playlist);
				// State 3 makes togglePlayback call start on the newly built player.
				state = 3;
				togglePlayback();
			}
		}
	}

	/**
	 * Does nothing unless playing. abandonFocus is false for a transient focus loss, so focus is
	 * kept and AudioFocusListener can resume later.
	 */
	public final void pause(boolean abandonFocus) {
		if (!isPlaying()) {
			return;
		}
		mediaPlayer.pause();
		state = 3;
		handler.removeCallbacks(progressTask);
		// Pairs with the registration in start, which sets state 2 only after registering.
		context.unregisterReceiver(noisyReceiver);
		if (abandonFocus) {
			AudioFocusListener audioFocusListener = focusListener;
			audioFocusListener.audioManager.abandonAudioFocus(audioFocusListener);
		}
		for (PlayerListener next : listeners) {
			AudioActivity audioActivity = (AudioActivity) next;
			audioActivity.playButton.setSelected(false);
			AlbumCoverView albumCoverView = audioActivity.albumCover;
			if (albumCoverView.playing) {
				albumCoverView.playing = false;
				albumCoverView.handler.removeCallbacks(albumCoverView.updateRunnable);
				albumCoverView.needleUpAnimator.start();
			}
		}
	}

	/**
	 * Wraps the index at both ends: with 5 tracks, -1 becomes 4 and 5 becomes 0. Returns -1 for an
	 * empty playlist or a failed path-based data source, otherwise 1, even when loading threw
	 * IOException.
	 */
	public final int play(int i) {
		ArrayList listenerList = this.listeners;
		if (playlist.isEmpty()) {
			return -1;
		}
		if (i < 0) {
			i = playlist.size() - 1;
		} else if (i >= playlist.size()) {
			i = 0;
		}
		index = i;
		MediaItem track = getCurrentTrack();
		try {
			// reset returns the player to its idle state so a new data source can be set whatever
			// state it was in.
			mediaPlayer.reset();
			mediaPlayer.setAudioStreamType(3);
			// A content URI is opened through the app context; without one, the title field is
			// passed as the path or URL.
			if (track.uri != null) {
				mediaPlayer.setDataSource(App.appContext, track.uri);
			} else {
				try {
					mediaPlayer.setDataSource(track.title);
				} catch (Exception ignored) {
					return -1;
				}
			}
			mediaPlayer.prepare();
			// State 1 is what lets PreparedListener call start.
			state = 1;
			Iterator it = listenerList.iterator();
			while (it.hasNext()) {
				((AudioActivity) ((PlayerListener) it.next())).updateTrackInfo(track);
			}
		} catch (IOException e) {
			// The track can't be played directly: show it and start the export task
			Iterator it2 = listenerList.iterator();
			while (it2.hasNext()) {
				((AudioActivity) ((PlayerListener) it2.next())).updateTrackInfo(track);
			}
			// Mode 0 exports and decodes on a background thread; its result reaches the main
			// thread through ExportCallback.
			new Thread(new PlayerTask(this, 0)).start();
			e.printStackTrace();
		}
		return 1;
	}

	/**
	 * Acts by state: prepared resets to idle, playing pauses and releases focus, paused resumes,
	 * and idle plays the current index, ignoring any exception.
	 */
	public final void togglePlayback() {
		if (this.state == 1) {
			if (this.state != 0) {
				pause(true);
				this.mediaPlayer.reset();
				this.state = 0;
			}
			return;
		} else if (isPlaying()) {
			pause(true);
		} else if (this.state == 3) {
			start();
		} else {
			try {
				play(getCurrentIndex());
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Leaves mediaPlayer null, so setup must run before the player is used again; the export
	 * folder is deleted on a background thread.
	 */
	public final void release() {
		mediaPlayer.stop();
		mediaPlayer.release();
		mediaPlayer = null;
		new Thread(new PlayerTask(this, 2)).start();
	}

	/**
	 * Acts only from state 1 or 3 and only when the focus request returns granted (1); the
	 * receiver registered here is unregistered in pause.
	 */
	public final void start() {
		if (state == 1 || state == 3) {
			AudioFocusListener audioFocusListener = focusListener;
			if (audioFocusListener.audioManager.requestAudioFocus(audioFocusListener, 3, 1) == 1) {
				mediaPlayer.start();
				state = 2;
				handler.post(progressTask);
				// From API 33 a runtime receiver states whether other apps may send to it.
				if (Build.VERSION.SDK_INT >= 33) {
					context.registerReceiver(noisyReceiver, noisyFilter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					context.registerReceiver(noisyReceiver, noisyFilter);
				}
				// Each listener gets its play button selected and, if its cover is not already
				// marked playing, starts the cover updates and the needle-down animator.
				for (PlayerListener next : listeners) {
					AudioActivity audioActivity = (AudioActivity) next;
					audioActivity.playButton.setSelected(true);
					AlbumCoverView albumCoverView = audioActivity.albumCover;
					if (!albumCoverView.playing) {
						albumCoverView.playing = true;
						albumCoverView.handler.post(albumCoverView.updateRunnable);
						albumCoverView.needleDownAnimator.start();
					}
				}
			}
		}
	}
}
