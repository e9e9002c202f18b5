// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.NativeExpressADView (not served by any registry): a type only.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }
}
