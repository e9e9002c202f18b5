/*
 * Receives events from a shown full-screen video ad: close, show, bar click, skip and completion.
 * InterstitialVideoListener attaches it just before showing the ad, and each callback only writes
 * a debug log line under the tag cc.
 */
package ads.fullscreen;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class InterstitialInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final InterstitialAdManager manager;

    public InterstitialInteractionListener(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public final void onAdClose() {
        Log.d("cc", "InterstitialFull onAdClose");
    }

    @Override
    public final void onAdShow() {
        Log.d("cc", "InterstitialFull onAdShow");
    }

    @Override
    public final void onAdVideoBarClick() {
        Log.d("cc", "InterstitialFull onAdVideoBarClick");
    }

    @Override
    public final void onSkippedVideo() {
        Log.d("cc", "InterstitialFull onSkippedVideo");
    }

    @Override
    public final void onVideoComplete() {
        Log.d("cc", "InterstitialFull onVideoComplete");
    }
}
