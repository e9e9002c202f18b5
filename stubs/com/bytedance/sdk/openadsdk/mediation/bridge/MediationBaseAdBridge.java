// Stand-in for the GroMore bridge's com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge (not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public abstract class MediationBaseAdBridge implements Bridge {
    protected final MediationAdSlotValueSet mediationAdSlotValueSet;
    protected final Bridge gmBridge;

    public MediationBaseAdBridge(MediationAdSlotValueSet slotValueSet, Bridge gmBridge) {
        this.mediationAdSlotValueSet = slotValueSet;
        this.gmBridge = gmBridge;
    }

    public abstract boolean hasDestroyed();

    public abstract MediationConstant.AdIsReadyStatus isReadyStatus();

    public abstract void onDestroy();
}
