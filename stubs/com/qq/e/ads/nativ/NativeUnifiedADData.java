// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.NativeUnifiedADData (not served by any registry): called members only.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    int getECPM();

    String getECPMLevel();
}
