// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;

/** The Kuaishou splash loader; no ad is ever loaded, so splashAd stays null. */
public class FeedAdLoader {
    public KsSplashScreenAd splashAd;

    public void showAd(ViewGroup container) {
    }
}
