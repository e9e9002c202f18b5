/*
 * Requests a full-screen video ad for an activity and lets the load callback show it. load stores
 * the activity, marks a load as requested, builds the slot and both listeners, then starts the
 * load. InterstitialVideoListener later stores the returned ad in fullScreenVideoAd, attaches
 * interactionListener and shows the ad in activity.
 */
package ads.fullscreen;

import android.app.Activity;

import alterel.base.App;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class InterstitialAdManager {
    public Activity activity;
    public TTFullScreenVideoAd fullScreenVideoAd;
    public InterstitialInteractionListener interactionListener;
    public boolean loadRequested = false;

    public final void load(Activity activity) {
        this.activity = activity;
        this.loadRequested = true;

        // The code id depends on the application's package name.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(App.appContext.getPackageName().equals("com.example.sweeper") ? "YOUR_PANGLE_CODE_ID" : "YOUR_PANGLE_CODE_ID_ALT")
                .setOrientation(1)
                .build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        InterstitialVideoListener videoListener = new InterstitialVideoListener(this);
        // activity and interactionListener are set before the load starts because the load
        // callback reads both from this manager.
        this.interactionListener = new InterstitialInteractionListener(this);

        adNative.loadFullScreenVideoAd(adSlot, videoListener);
    }


}
