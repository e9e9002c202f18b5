// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package gdt;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class FullScreenHolder {
    public Caller caller;
    public InterstitialAdData adData;
    public MediationAdSlotValueSet slot;
}
