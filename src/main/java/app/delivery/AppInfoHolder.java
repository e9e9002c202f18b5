/*
 * Plain mutable holder of app and device identity values with no behavior of its own; most strings
 * start empty, bundleId starts at a fixed value, and the constructor fixes the final flags and
 * versions.
 */
package app.delivery;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.diagnostics.CallbackChain;
import app.upgrade.UpgradeReporter;

public final class AppInfoHolder {

    public String appKey = "";
    public String deviceId = "";
    public String osVersion = "";
    public Boolean debugEnabled;


    /**
     * Raw-typed, insertion-ordered collections; the references are final, so contents can change
     * but the instances are never replaced.
     */
    public final LinkedHashMap extraParams = new LinkedHashMap();
    public final LinkedHashSet allowedKeys = new LinkedHashSet();
    public int sceneId;

    public boolean active;
    public final boolean allowForeground;
    public final boolean allowBackground;
    public CallbackChain callbackChain;

    public final int targetVersion;

    public final int baseVersion;
    public String model = "";
    public String bundleId = "10001";
    public int typeId;
    public String brand = "";
    public String appVersion = "";
    public String channel = "";
    public UpgradeReporter config;
    public String manufacturer = "";
    public Boolean strictMode;

    public String env = "";
    public String channelName = "";
    public String region = "";
    public String scene = "";
    public int mode;
    public int versionCode;
    public int configVersion;
    public int retryCount;
    public Boolean retry;
    public Boolean timeout;
    public boolean trackEnabled;

    /**
     * Final fields must be assigned here; every instance starts active, with foreground and
     * background both allowed and both versions at 1.
     */
    public AppInfoHolder() {
        targetVersion = 1;
        allowForeground = true;
        allowBackground = true;
        active = true;
        baseVersion = 1;
    }

}
