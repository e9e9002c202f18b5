// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import com.bykv.vk.openvk.api.proto.Caller;

public class NativeAdWrapper {
    public Caller mGMAd;
}
