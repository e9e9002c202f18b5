// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package gdt;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class InterstitialAdData {
    public final MediationAdSlotValueSet slot;
    public final FullScreenHolder holder;
    public Caller caller;

    public InterstitialAdData(MediationAdSlotValueSet slot, FullScreenHolder holder) {
        this.slot = slot;
        this.holder = holder;
    }
}
