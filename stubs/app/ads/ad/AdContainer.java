// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads.ad;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class AdContainer {
    public Caller mGMAd;
    public boolean reported;
    public NativeUnifiedADData nativeAd;
    public AdSource adSource;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    public static class AdSource {
        public MediationAdLoaderImpl strategy;
    }
}
