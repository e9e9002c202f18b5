// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package report;

import java.util.Map;

import app.delivery.GarlaRiaSetting;
import app.scan.AdCallbackHandler;
import net.NetInterface;

public class RDeliveryHolder {
    public static final RDeliveryHolder INSTANCE = new RDeliveryHolder();
    public static NetInterface netInterface;

    public void registerSetting(GarlaRiaSetting setting) {
    }

    /** Reports are sampled 1 in rate; nothing is reported here. */
    public static boolean hitSampling(int rate, AdCallbackHandler logger) {
        return false;
    }

    public static void fillCommonParams(Map map, GarlaRiaSetting setting) {
        map.put("app_id", setting.appId);
        map.put("sys_id", setting.tenantId);
    }
}
