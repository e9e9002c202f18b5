package request;

import java.util.HashMap;
import java.util.Map;

import app.upgrade.UpgradeReporter;

/**
 * One upgrade check: the request params and the callback told of the result. The flags carry
 * the check options MainActivity logs: forceRequestRemoteStrategy (fromCache) false,
 * requestRemoteWhenCacheIsInvalid (grayEnabled) true, ignoreNoDisturbPeriod false.
 */
public final class CheckRequest {
    public final Map<String, String> params;
    public final UpgradeReporter listener;
    public boolean fromCache = false;
    public boolean grayEnabled = true;
    public boolean ignoreNoDisturb = false;

    public CheckRequest(HashMap params, UpgradeReporter listener) {
        this.params = params;
        this.listener = listener;
    }
}
