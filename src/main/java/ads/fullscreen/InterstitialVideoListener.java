/*
 * Receives load results for the request made in InterstitialAdManager.load and writes them back
 * into that manager. A loaded ad is stored and, when a load was requested, given the manager's
 * interaction listener and shown in its activity. The cached callback that carries an ad only
 * stores it, and the other callbacks only log.
 */
package ads.fullscreen;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class InterstitialVideoListener implements TTAdNative.FullScreenVideoAdListener {
    public final InterstitialAdManager manager;

    public InterstitialVideoListener(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public final void onError(int i, String str) {
        Log.d("cc", "InterstitialFull onError code = " + i + " msg = " + str);
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
        InterstitialAdManager adManager = this.manager;
        Log.d("cc", "InterstitialFull onFullScreenVideoLoaded");
        // The ad is stored before the check, so it is kept even when it is not shown.
        adManager.fullScreenVideoAd = tTFullScreenVideoAd;
        // show right away if a load was requested
        if (adManager.loadRequested && tTFullScreenVideoAd != null) {
            tTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(adManager.interactionListener);
            adManager.fullScreenVideoAd.showFullScreenVideoAd(adManager.activity);
        }
    }

    @Override
    public final void onFullScreenVideoCached() {
        Log.d("cc", "InterstitialFull onFullScreenVideoCached");
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
        InterstitialAdManager adManager = this.manager;
        Log.d("cc", "InterstitialFull onFullScreenVideoCached");
        // Replaces whatever ad the manager held, without showing this one.
        adManager.fullScreenVideoAd = tTFullScreenVideoAd;
    }
}
