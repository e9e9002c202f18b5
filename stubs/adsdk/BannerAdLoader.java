// Stand-in for a GroMore mediation adapter loader the tree names but lacks (not served by any registry): called members only; no ad is ever loaded.
package adsdk;

import android.view.ViewGroup;

public class BannerAdLoader {
    public void showAd(ViewGroup container) {
    }
}
