/*
 * Reports whether the holder's reward video ad can be shown: ready only when the ad is present and
 * isAdEnable returns true, so once ActionRunnable code 5 clears the field it reports not ready.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.concurrent.Callable;

public final class KsRewardReadyCallable implements Callable {
    public final RewardVideoBridge holder;

    public KsRewardReadyCallable(RewardVideoBridge bridge) {
        this.holder = bridge;
    }

    @Override
    public Object call() {
        KsRewardVideoAd rewardVideoAd = this.holder.rewardVideoAd;
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }
}
