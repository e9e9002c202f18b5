/*
 * One ConfigLoadListener serves two owners, chosen by type. Type 0 treats data as a
 * DeliveryManager and tells its remote client that init is done. Any other value treats data as a
 * DataHandler, marks it initialized and triggers dispatch.
 */
package app.delivery;

import app.callback.ConfigLoadListener;
import app.diagnostics.DataHandler;
import app.upgrade.util.UpgradeUtils;

public final class InitFinishCallback implements ConfigLoadListener {
    public final int type;
    public final Object data;

    public InitFinishCallback(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override public final void onInitFinish() {
        // data must match type; a mismatch fails with a ClassCastException at the cast.
        switch (type) {
            case 0: {
                DeliveryManager m = (DeliveryManager) data;
                if (null != m.logger) {
                    m.logger.logDebug(UpgradeUtils.buildLogTag("GarlaRia", m.setting.cacheKey), "onInitFinish",
                        true);
                }
                // callback stays null until initComponents builds the client, so an earlier
                // notification only logs.
                if (null != m.callback) {
                    m.callback.onInitDone(1);
                }
                return;
            }
            default: {
                GarlaRiaSetting c = ((DataHandler) data).setting;
                if (null != c.logger) {
                    c.logger.logDebug(UpgradeUtils.buildLogTag("GarlaRia_RequestDispatcher", c.cacheKey),
                        "onInitFinish",
                        ((DataHandler) data).setting.strictMode);
                }
                ((DataHandler) data).initialized = true;
                ((DataHandler) data).dispatch();
                return;
            }
        }
    }
}
