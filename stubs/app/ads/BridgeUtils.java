// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import com.bykv.vk.openvk.api.proto.Bridge;

public final class BridgeUtils {
    private BridgeUtils() {
    }

    public static Bridge convertBridge(Bridge bridge) {
        return bridge;
    }
}
