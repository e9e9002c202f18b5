// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsRewardVideoAd (not served by any registry): called members only.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsRewardVideoAd extends BaseKSAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    boolean isAdEnable();

    void setBidEcpm(long bidEcpm, long lossBidEcpm);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);

    interface RewardAdInteractionListener {
    }
}
