// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.splash.SplashADZoomOutListener (not served by any registry).
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {
    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
