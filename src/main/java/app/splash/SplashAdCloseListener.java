/*
 * Close callback for the splash ad: show and click events are ignored, and each close logs its
 * close type under the activity's channelCode tag and then calls reportDeviceInfo.
 */
package app.splash;

import android.util.Log;

import alterel.ui.splash.SplashActivity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashAdCloseListener implements CSJSplashAd.SplashAdListener {
    public final SplashActivity activity;

    public SplashAdCloseListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd cSJSplashAd) {
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd cSJSplashAd) {
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int i) {
        SplashActivity splashActivity = this.activity;
        // Only types 1, 2 and 3 are logged; any other type still reaches reportDeviceInfo.
        if (i == 1) {
            Log.e(splashActivity.channelCode, "开屏广告点击跳过");
        } else if (i == 2) {
            Log.e(splashActivity.channelCode, "开屏广告点击倒计时结束");
        } else if (i == 3) {
            Log.e(splashActivity.channelCode, "点击跳转");
        }
        splashActivity.reportDeviceInfo();
    }
}
