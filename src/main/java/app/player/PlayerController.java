package app.player;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * A media player to prepare, start and let go of (AdCallbackHandler.startPlayback and cancel).
 */
public class PlayerController {
    public MediaPlayer player;

    public void prepare() {
        try {
            player.prepare();
        } catch (IOException e) {
            Log.e("PlayerController", "prepare failed", e);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
