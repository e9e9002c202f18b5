// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package gdt;

import com.bykv.vk.openvk.api.proto.Caller;

public class SplashAdHolder {
    public Caller caller;
    public RewardAdData adData;

    /** Makes the ad data handed to the caller, once. */
    public void prepare() {
        if (adData == null) {
            adData = new RewardAdData();
        }
    }
}
