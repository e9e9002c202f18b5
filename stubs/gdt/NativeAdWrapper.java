// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class NativeAdWrapper {
    public final NativeUnifiedADData data;

    public NativeAdWrapper(NativeUnifiedADData data) {
        this.data = data;
    }
}
