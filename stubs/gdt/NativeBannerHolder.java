// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package gdt;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.comm.util.AdError;

public class NativeBannerHolder {
    public Caller unifiedCaller;

    /** Hands a load failure to the holder's caller. */
    public static void handleError(NativeBannerHolder holder, AdError error) {
        if (holder.unifiedCaller != null) {
            holder.unifiedCaller.call(60001, MediationValueSetBuilder.create().add(50006, error).build(), Void.class);
        }
    }
}
