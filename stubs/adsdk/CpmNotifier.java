// Stand-in for a GroMore mediation adapter loader the tree names but lacks (not served by any registry): called members only; no ad is ever loaded.
package adsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.qq.e.ads.LiteAbstractAD;

public class CpmNotifier {
    public LiteAbstractAD ad;
    public final MediationAdLoaderImpl bidInfo = new MediationAdLoaderImpl();

    public void loadAd(Context context) {
    }
}
