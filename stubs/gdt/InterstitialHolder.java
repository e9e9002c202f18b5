// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package gdt;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class InterstitialHolder {
    public final MediationAdSlotValueSet slot;
    public Caller caller;

    public InterstitialHolder(MediationAdSlotValueSet slot) {
        this.slot = slot;
    }
}
