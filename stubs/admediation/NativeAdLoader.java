// Stand-in for a GroMore mediation adapter loader the tree names but lacks (not served by any registry): called members only; no ad is ever loaded.
package admediation;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class NativeAdLoader {
    public void loadAd(MediationAdSlotValueSet slot) {
    }
}
