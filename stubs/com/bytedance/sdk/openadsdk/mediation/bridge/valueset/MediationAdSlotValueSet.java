// Stand-in for the GroMore bridge's com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet (not served by any registry):
// called members only.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import java.util.Map;

public interface MediationAdSlotValueSet {
    String getADNId();

    String getUserId();

    Map<String, Object> getExtraObject();

    boolean isMuted();

    int getOrientation();

    int getAdCount();

    int getWidth();

    int getHeight();

    float getExpressWidth();

    boolean isExpress();
}
