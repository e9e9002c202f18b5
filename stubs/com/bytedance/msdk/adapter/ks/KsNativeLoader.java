// Stand-in for the GroMore Kuaishou adapter's com.bytedance.msdk.adapter.ks.KsNativeLoader (not served by any registry).
package com.bytedance.msdk.adapter.ks;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

public class KsNativeLoader extends MediationAdLoaderImpl {
}
