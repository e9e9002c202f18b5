// Stands in for the video player library's StandardGSYVideoPlayer (library not served by any
// registry): the player with the standard controls of GSYVideoControlView.
package videojava.video;

import android.content.Context;
import android.util.AttributeSet;

import videojava.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
