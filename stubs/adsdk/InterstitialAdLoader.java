// Stand-in for a GroMore mediation adapter loader the tree names but lacks (not served by any registry): called members only; no ad is ever loaded.
package adsdk;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialAdLoader {
    public UnifiedInterstitialAD ad;

    public void loadAd(Context context) {
    }
}
