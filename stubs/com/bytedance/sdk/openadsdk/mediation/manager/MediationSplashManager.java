// Stand-in for the Pangle/CSJ SDK's com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager (not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
