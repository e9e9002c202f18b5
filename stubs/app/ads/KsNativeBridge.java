// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsNativeAd;

public class KsNativeBridge {
    public final KsLoadContext loadContext;
    public final KsNativeAd nativeAd;

    public KsNativeBridge(KsLoadContext loadContext, KsNativeAd nativeAd, Context context, MediationAdSlotValueSet slotValueSet) {
        this.loadContext = loadContext;
        this.nativeAd = nativeAd;
    }

    /** Hands the loaded ad to the mediation loader. */
    public void handleLoaded() {
        loadContext.loader.notifyAdSuccess(this, loadContext.slotValueSet);
    }
}
