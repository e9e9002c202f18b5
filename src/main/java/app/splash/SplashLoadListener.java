/*
 * Load and render callbacks for the splash ad. Loading alone does nothing; a successful render
 * stores the ad on the activity, hands its close events to splashAdLoader and puts the ad view
 * into contentLayout. Load and render failures log the error code and message and then call
 * reportDeviceInfo, the same call a closed ad leads to in SplashAdCloseListener.
 */
package app.splash;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import alterel.ui.splash.SplashActivity;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashActivity activity;

    public SplashLoadListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd cSJSplashAd) {
    }

    @Override
    public final void onSplashLoadFail(CSJAdError cSJAdError) {
        SplashActivity splashActivity = this.activity;
        Log.e(splashActivity.channelCode, "splash load fail, errCode: " + cSJAdError.getCode() + ", errMsg: " + cSJAdError.getMsg());
        splashActivity.reportDeviceInfo();
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
        SplashActivity splashActivity = this.activity;
        Log.e(splashActivity.channelCode, "onSplashRenderSuccess: ");
        splashActivity.splashAd = cSJSplashAd;
        cSJSplashAd.setSplashAdListener(splashActivity.splashAdLoader);
        View splashView = cSJSplashAd.getSplashView();
        if (splashView != null) {
            // A View can have only one parent and addView throws if it already has one, so the ad
            // view is detached from any earlier ViewGroup first.
            ViewParent parent = splashView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(splashView);
            }
        }
        // Clearing first leaves the ad view as the only child of contentLayout.
        splashActivity.contentLayout.removeAllViews();
        splashActivity.contentLayout.addView(splashView);
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
        SplashActivity splashActivity = this.activity;
        Log.e(splashActivity.channelCode, "splash render fail, errCode: " + cSJAdError.getCode() + ", errMsg: " + cSJAdError.getMsg());
        splashActivity.reportDeviceInfo();
    }
}
