// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsLoadManager (not served by any registry): called members only.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);

    void loadNativeAd(KsScene scene, NativeAdListener listener);

    void loadDrawAd(KsScene scene, DrawAdListener listener);

    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    interface DrawAdListener {
        void onError(int code, String msg);
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);
    }
}
