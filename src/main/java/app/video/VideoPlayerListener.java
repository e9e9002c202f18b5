/*
 * Receives video playback events: preparation, progress, size, start, pause, resume and
 * completion.
 */
package app.video;

import android.media.MediaPlayer;

public interface VideoPlayerListener {
    void onPrepared(MediaPlayer mediaPlayer);

    void onProgress(int current, int total);

    void onVideoComplete();

    void onVideoPause();

    void onVideoResume();

    void onVideoSize(int width, int height);

    void onVideoStart();
}
