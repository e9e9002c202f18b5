// Stand-in for the Pangle/CSJ SDK's com.bytedance.sdk.openadsdk.CSJSplashAd (not served by any registry): called members only.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public interface CSJSplashAd {
    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();

    MediationSplashManager getMediationManager();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
