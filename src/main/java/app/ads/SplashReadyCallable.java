/*
 * Reports a splash ad's readiness from a Callable. It gives AD_IS_READY only when the holder's
 * splashAd is non-null and isAdEnable() is true, and AD_IS_NOT_READY otherwise.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.concurrent.Callable;

public final class SplashReadyCallable implements Callable {
    public final FeedAdLoader holder;

    public SplashReadyCallable(FeedAdLoader holder) {
        this.holder = holder;
    }

    @Override public final Object call() {
        FeedAdLoader holder = this.holder;
        KsSplashScreenAd ksFeedAd = holder.splashAd;
        return ksFeedAd != null && ksFeedAd.isAdEnable() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
