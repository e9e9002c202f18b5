/*
 * Reports whether the full-screen video ad held by the loader can be shown. It logs the check,
 * then returns AD_IS_READY only when the loader's ad field is set and isAdEnable is true, and
 * AD_IS_NOT_READY otherwise.
 */
package app.ads;

import com.bytedance.msdk.adapter.ks.KsFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import java.util.concurrent.Callable;

public final class KsFullVideoReadyChecker implements Callable {
    public final KsFullVideoLoader loader;

    public KsFullVideoReadyChecker(KsFullVideoLoader adapter) {
        this.loader = adapter;
    }

    @Override
    public final Object call() {
        // The ad is read each time call runs, so the answer follows the loader's current state.
        KsFullVideoLoader loaderCopy = this.loader;
        MediationApiLog.i("TMe", "ks_KsFullVideoLoader isReadyStatus");
        KsFullScreenVideoAd ksFullScreenVideoAd = loaderCopy.ad;
        if (ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
