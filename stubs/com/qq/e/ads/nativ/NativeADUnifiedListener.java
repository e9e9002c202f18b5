// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.NativeADUnifiedListener (not served by any registry).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List list);

    void onNoAD(AdError error);
}
