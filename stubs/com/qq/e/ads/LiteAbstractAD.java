// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.LiteAbstractAD (not served by any registry): called members only;
// no ad is ever loaded, so there is nothing to show.
package com.qq.e.ads;

import android.app.Activity;

public abstract class LiteAbstractAD {
    private int bidEcpm;

    public int getECPM() {
        return -1;
    }

    public void setBidECPM(int price) {
        this.bidEcpm = price;
    }

    public void showAD(Activity activity) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
