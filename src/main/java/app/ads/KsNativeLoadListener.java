/*
 * Handles native ad results for a request started by KsAdLoader: each ad in the list, with no null
 * check, gets a fresh GM bridge from the loader and a KsNativeAdBridge built around both. All the
 * GM bridges are then reported together in one success call.
 */
package app.ads;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

public final class KsNativeLoadListener implements KsLoadManager.NativeAdListener {
    /**
     * Only its loading flag is used, read once per ad as each KsNativeAdBridge is built.
     */
    public final KsAdLoader owner;
    public final Context context;
    public final KsNativeLoader loader;
    public final MediationAdSlotValueSet slot;

    public KsNativeLoadListener(Context context, KsAdLoader owner, KsNativeLoader loader, MediationAdSlotValueSet valueSet) {
        this.owner = owner;
        this.loader = loader;
        this.context = context;
        this.slot = valueSet;
    }

    @Override
    public void onError(int code, String message) {
        this.loader.notifyAdFailed(code, message);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> adList) {
        MediationAdLoaderImpl adLoader = this.loader;
        if (adList != null && !adList.isEmpty()) {
            List<Bridge> bridges = new ArrayList<>();

            for(KsNativeAd ksNativeAd : adList) {
                Bridge gmBridge = adLoader.getGMBridge();
                // The KsNativeAdBridge is not kept here; the success list receives the GM bridge
                // it was built with.
                new KsNativeAdBridge(this.context, ksNativeAd, this.slot, gmBridge, this.loader, this.owner.loading);
                bridges.add(gmBridge);
            }

            adLoader.notifyAdSuccess(bridges);
        } else {
            // A null or empty list reports failure code 80001 with the escaped message.
            adLoader.notifyAdFailed(80001, "\u8fd4\u56de\u5e7f\u544a\u4f4d\u5217\u8868\u7a7a");
        }
    }
}
