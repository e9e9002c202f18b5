// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package app.diagnostics;

import java.util.List;

import app.callback.UpgradeCallback;
import app.delivery.GarlaRiaSetting;

public class RequestRecord {
    public final UpgradeCallback callback;
    public final String limitKey;
    public final String appId;
    public final String sysId;
    public final List keys;
    public long endTime;

    public RequestRecord(GarlaRiaSetting setting, List keys, UpgradeCallback callback) {
        this.keys = keys;
        this.callback = callback;
        this.appId = setting.appId;
        this.sysId = setting.tenantId;
        this.limitKey = String.valueOf(keys);
    }

    public static RequestRecord create(GarlaRiaSetting setting, List keys, UpgradeCallback callback) {
        return new RequestRecord(setting, keys, callback);
    }
}
