// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.interstitial2.UnifiedInterstitialAD (not served by any registry):
// called members only; no ad is ever loaded, so there is nothing to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }
}
