// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package gdt;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class RewardHolder {
    public Caller caller;
    public InterstitialHolder adData;
    public MediationAdSlotValueSet slot;
}
