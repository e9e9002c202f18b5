// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.app.Activity;

public class FullScreenAdLoader {
    public void showAd(Activity activity) {
    }
}
