/*
 * Starts a full-screen video ad request: the wrapped loader's ad-network id becomes the numeric
 * scene id. A NativeAdLoader built from this object, the slot values and the loader's bridge
 * supplies the listener that the SDK's load manager reports results to.
 */
package app.ads;

import com.bytedance.msdk.adapter.ks.KsFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public final class FullVideoLoader {
    public final KsFullVideoLoader loader;
    public boolean loading;

    public FullVideoLoader(KsFullVideoLoader loader) {
        this.loader = loader;
    }

    public void loadAd(MediationAdSlotValueSet mAdSlotValueSet) {
        MediationAdLoaderImpl loader = this.loader;
        long posId;
        // A non-numeric id such as "abc" throws here, so failure 80001 is reported and no request
        // is made.
        try {
            posId = Long.valueOf(loader.getAdnId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        KsScene mKsScene = new KsScene.Builder(posId).build();
        NativeAdLoader nativeAdLoader = new NativeAdLoader(this, mAdSlotValueSet,
                loader.getGMBridge());
        MediationApiLog.i("TMe", "ks_KsFullVideoLoader loadAd");
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(mKsScene, nativeAdLoader.loadListener);
    }

}
