/*
 * Toggles the shared player's playback on every broadcast it receives, whatever the intent holds.
 */
package alterel.ui.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.player.PlayerHolder;

public class NoisyAudioStreamReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        PlayerHolder.player.togglePlayback();
    }
}
