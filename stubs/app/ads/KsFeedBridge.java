// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;

public class KsFeedBridge {
    public final KsLoadContext loadContext;
    public final KsFeedAd feedAd;
    public Caller mGMAd;

    public KsFeedBridge(KsLoadContext loadContext, KsFeedAd feedAd, Context context, MediationAdSlotValueSet slotValueSet) {
        this.loadContext = loadContext;
        this.feedAd = feedAd;
    }

    /** Hands the loaded ad to the mediation loader. */
    public void handleLoaded() {
        loadContext.loader.notifyAdSuccess(this, mGMAd);
    }
}
