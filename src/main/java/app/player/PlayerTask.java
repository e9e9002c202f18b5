/*
 * Does the player's off-thread and periodic work, picked by the mode given at construction. The
 * export mode runs on its own thread started by play or release, decodes the current track with
 * WcvCodec into an MP3 in a folder on external storage, and posts the outcome to ExportCallback on
 * the main looper. The progress mode runs on the player's handler and keeps rescheduling itself
 * there, so it lives until pause removes it. The cleanup mode runs once after release.
 */
package app.player;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.common.MediaItem;
import app.upgrade.util.UpgradeUtils;

import alterel.ui.music.AudioActivity;

import com.reinhard.wcvcodec.WcvCodec;

import java.io.File;
import java.util.Iterator;

import handlers.ExportCallback;

/**
 * Player work selected by mode: 0 exports the current track, 1 updates the progress of the
 * listeners, any other mode deletes the export folder.
 */
public final class PlayerTask implements Runnable {
  public final int mode;
  public final AudioPlayer player;

  public PlayerTask(AudioPlayer audioPlayer, int i) {
    this.mode = i;
    this.player = audioPlayer;
  }

  @Override
  public final void run() {
    int i = mode;
    AudioPlayer audioPlayer = player;
    switch (i) {
      case 0:
        MediaItem track = audioPlayer.getCurrentTrack();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Both output paths are named after the track's album, so tracks sharing an album write to
        // the same files.
        File file = new File(externalStorageDirectory.getPath() + "/weichatAudioExport");
        if (!file.exists()) {
          file.mkdir();
        }
        String pcmPath =
            "" + file.getPath() + "/" + track.album + ".pcm";
        String mp3Path =
            "" + file.getPath() + "/" + track.album + ".mp3";
        int result;
        // A URI-backed track is first copied to a cache file so the decoder gets a file path; the
        // PCM file and the cache copy are deleted after decoding, leaving the MP3.
        try {
          if (track.uri != null) {
            File cacheFile = UpgradeUtils.copyUriToCacheFile(track.uri, track.album);
            String path = cacheFile.getPath();
            result = WcvCodec.decode(path, pcmPath, mp3Path);
            UpgradeUtils.deleteFileByPath(pcmPath);
            UpgradeUtils.deleteFileByPath(path);
          } else {
            result = WcvCodec.decode(track.title, pcmPath, mp3Path);
            UpgradeUtils.deleteFileByPath(pcmPath);
          }
        } catch (Exception e) {
          // Any failure while copying or decoding is reported as result -1.
          result = -1;
        }
        new Handler(Looper.getMainLooper()).post(new ExportCallback(this, result, mp3Path, track, 1));
        return;
      case 1:
        if (audioPlayer.isPlaying()) {
          Iterator<PlayerListener> it = audioPlayer.listeners.iterator();
          while (it.hasNext()) {
            PlayerListener next = it.next();
            int currentPosition = audioPlayer.mediaPlayer.getCurrentPosition();
            AudioActivity activity = (AudioActivity) next;
            // Listeners whose tracking flag is set are skipped, so their bar is left alone.
            if (!activity.tracking) {
              activity.progressBar.setProgress(currentPosition);
            }
          }
        }
        // Reposts even when not playing, so the loop keeps running until pause removes it from the
        // handler.
        audioPlayer.handler.postDelayed(this, 300L);
        return;
      default:
        File externalStorageDirectory2 = Environment.getExternalStorageDirectory();
        UpgradeUtils.deleteFileByPath(new File(externalStorageDirectory2.getPath() + "/weichatAudioExport").getPath());
        return;
    }
  }
}
