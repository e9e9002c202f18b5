// Stands in for the video player library's OrientationUtils (library not served by any
// registry): turns the activity between portrait (screenType 0) and landscape (1), by click or
// following the device when enabled.
package orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import videojava.video.base.GSYBaseVideoPlayer;

public final class OrientationHelper {
    public final Activity activity;
    public final GSYBaseVideoPlayer player;
    public int screenType;
    public int orientationState;
    public final OrientationEventListener orientationEventListener;

    public OrientationHelper(Activity activity, GSYBaseVideoPlayer player, Object option) {
        this.activity = activity;
        this.player = player;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN || (player != null && !player.mRotateViewAuto)) {
                    return;
                }
                boolean landscape = (rotation >= 60 && rotation <= 120) || (rotation >= 240 && rotation <= 300);
                boolean portrait = rotation <= 30 || rotation >= 330;
                if ((landscape && screenType == 0) || (portrait && screenType == 1)) {
                    toggleOrientation();
                }
            }
        };
    }

    public void setEnabled(boolean enabled) {
        if (enabled) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    public void toggleOrientation() {
        if (screenType == 0) {
            screenType = 1;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            screenType = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        orientationState = screenType;
    }
}
