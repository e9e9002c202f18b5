// Stand-in for the Pangle/CSJ SDK entry com.bytedance.sdk.openadsdk.TTAdSdk (not served by any registry):
// init and start succeed; the ad manager it hands out never has an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = context -> new NoAdNative();
    private static boolean initSuccess;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        initSuccess = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Answers every load with "no ad" through the listener's error callback, on the main looper. */
    static final class NoAdNative implements TTAdNative {
        static final int NO_AD = 20001;

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad")));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD, "no ad"));
        }
    }
}
