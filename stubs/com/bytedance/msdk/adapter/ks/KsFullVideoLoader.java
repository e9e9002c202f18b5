// Stand-in for the GroMore Kuaishou adapter's com.bytedance.msdk.adapter.ks.KsFullVideoLoader (not served by any registry).
package com.bytedance.msdk.adapter.ks;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.kwad.sdk.api.KsFullScreenVideoAd;

public class KsFullVideoLoader extends MediationAdLoaderImpl {
    public KsFullScreenVideoAd ad;
}
