// Stands in for the video player library's GSYADVideoPlayer (library not served by any registry):
// the same player, played by the ad manager app.player2.AdVideoPlayer.
package videojava.video;

import android.content.Context;
import android.util.AttributeSet;

import app.player2.AbstractVideoPlayer;
import app.player2.AdVideoPlayer;

public class GSYADVideoPlayer extends StandardGSYVideoPlayer {
    public GSYADVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AbstractVideoPlayer getGSYVideoManager() {
        return AdVideoPlayer.getInstance();
    }
}
