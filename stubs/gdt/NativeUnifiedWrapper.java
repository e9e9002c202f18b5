// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class NativeUnifiedWrapper {
    public final NativeUnifiedADData data;

    public NativeUnifiedWrapper(NativeUnifiedADData data) {
        this.data = data;
    }
}
