package display;

import android.os.Build;
import android.view.WindowManager;

/**
 * Lets the window draw into the display cutout on the short edges (API 28+).
 */
public final class DisplayCutoutHelper {
    public static void setCutoutMode(WindowManager.LayoutParams lp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
