/*
 * Only logs an info line when the config loader signals that initialization finished.
 */
package app.upgrade2;

import app.callback.ConfigLoadListener;
import app.upgrade.util.UpgradeUtils;

public final class GarlaRiaConfigListener implements ConfigLoadListener {
    @Override
    public final void onInitFinish() {
        final String TAG = "GarlaRiaCreator";
        UpgradeUtils.logInfo(TAG, "GarlaRia Configs Loaded.", null);
    }
}
