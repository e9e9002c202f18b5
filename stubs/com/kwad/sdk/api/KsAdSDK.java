// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsAdSDK (not served by any registry): its load manager never has an ad.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    private static final int NO_AD = 40003;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            noAd(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            noAd(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            noAd(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            noAd(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            noAd(() -> listener.onError(NO_AD, "no ad"));
        }
    };

    private KsAdSDK() {
    }

    /** Never null. */
    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    private static void noAd(Runnable error) {
        new Handler(Looper.getMainLooper()).post(error);
    }
}
