// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsNativeAd;

public class KsNativeAdBridge {
    public final KsNativeAd nativeAd;
    public final Bridge gmBridge;

    public KsNativeAdBridge(Context context, KsNativeAd nativeAd, MediationAdSlotValueSet slotValueSet, Bridge gmBridge,
                            KsNativeLoader loader, boolean loading) {
        this.nativeAd = nativeAd;
        this.gmBridge = gmBridge;
    }
}
