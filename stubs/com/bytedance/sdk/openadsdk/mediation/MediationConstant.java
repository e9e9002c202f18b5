// Stand-in for the GroMore bridge's com.bytedance.sdk.openadsdk.mediation.MediationConstant (not served by any registry): called members only.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {
    private MediationConstant() {
    }

    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY
    }
}
