// Stands in for the video player library's system-player wrapper (SystemPlayerManager; library not
// served by any registry): PlayerHandler message 0 has it create and configure the MediaPlayer.
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;
import android.view.Surface;

import app.player2.PlaybackConfig;
import app.player2.PlayerMessageAction;

import java.util.Map;

public final class MediaPlayerHolder extends PlayerMessageAction {
    public MediaPlayer mediaPlayer;
    public boolean started;
    public boolean released;
    public long lastTotalRxBytes;
    public long lastTimeStamp;
    public Surface surface;

    public MediaPlayerHolder() {
    }

    /** msg.obj is the PlaybackConfig: a file path or a Uri string, headers, looping. */
    @Override
    public void perform(Context context, Message message) {
        PlaybackConfig config = (PlaybackConfig) message.obj;
        mediaPlayer = new MediaPlayer();
        try {
            String url = config.url;
            if (url.startsWith("content:") || url.startsWith("file:") || url.startsWith("http")) {
                mediaPlayer.setDataSource(context, Uri.parse(url), (Map<String, String>) config.headers);
            } else {
                mediaPlayer.setDataSource(url);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        mediaPlayer.setLooping(config.looping);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
    }
}
