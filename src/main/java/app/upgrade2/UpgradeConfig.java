package app.upgrade2;

import java.util.HashMap;
import java.util.Map;

/**
 * Global settings of the upgrade check. Nothing in the app initialises the upgrade SDK, so
 * initialized stays false and MainActivity's check answers SDK_NOT_INIT.
 */
public final class UpgradeConfig {
    private static final UpgradeConfig INSTANCE = new UpgradeConfig();

    public boolean initialized = false;
    public final Map<String, String> extraParams = new HashMap<>();
    public UpdateCheckProcessor processor;
    /** Lifetime of a cached strategy; negative means the default of 24 hours. */
    public long cacheTimeoutMillis = -1L;
    public int versionCode;
    public int buildNo;
    public String pkgName = "";
    public final NoDisturbHelper.Config noDisturb = new NoDisturbHelper.Config();

    public static UpgradeConfig getInstance() {
        return INSTANCE;
    }

    public NoDisturbHelper.Config getConfig() {
        return noDisturb;
    }
}
