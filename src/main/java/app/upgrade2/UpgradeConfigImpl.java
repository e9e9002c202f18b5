package app.upgrade2;

import com.google.gson.reflect.TypeToken;
import com.tencent.upgrade.bean.HttpResult;
import com.tencent.upgrade.bean.UpgradeStrategy;

/**
 * Declares no members; everything comes from TypeToken. The type argument is the type Gson
 * parses the upgrade response into.
 */
public final class UpgradeConfigImpl extends TypeToken<HttpResult<UpgradeStrategy>> {
}
