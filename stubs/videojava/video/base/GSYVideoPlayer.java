// Stands in for the video player library's GSYVideoPlayer (library not served by any registry).
package videojava.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
