/*
 * Holds the setting and context for a request pipeline, and on construction builds a task
 * dispatcher and a data handler that share the same setting and task executor. ensureUuid
 * initializes the setting's UUID on demand and logs when it does so.
 */
package app.diagnostics;

import android.content.Context;
import android.text.TextUtils;

import app.delivery.GarlaRiaSetting;
import app.garlaria.data.DataManager;
import app.scan.AdCallbackHandler;
import app.upgrade.util.UpgradeUtils;
import net.NetInterface;
import task.TaskExecutor;

public final class RequestManager {
    public final Context context;
    public final DataHandler dataHandler;
    public final GarlaRiaSetting setting;
    public final TaskDispatcher taskDispatcher;

    /**
     * Synchronized on this instance so that two callers cannot both see an empty uuid and run
     * initUUID twice; a non-empty uuid makes the call do nothing.
     */
    public final synchronized void ensureUuid() {
        if (TextUtils.isEmpty(this.setting.uuid)) {
            GarlaRiaSetting garlaRiaSetting = this.setting;
            AdCallbackHandler logger = garlaRiaSetting.logger;
            // The logger is optional, and initialization goes ahead without it.
            if (logger != null) {
                logger.logDebug(UpgradeUtils.formatTag("GarlaRia_RequestManager", garlaRiaSetting.cacheKey), "ensureInitUuid", true);
            }
            this.setting.initUUID(this.context);
        }
    }

    public RequestManager(GarlaRiaSetting setting$app_GpRelease, DataManager dataManager, NetInterface netInterface, TaskExecutor taskInterface, Context context) {
        // Every argument is checked before any field is assigned, so a null fails at once with its
        // parameter name.
        UpgradeUtils.checkNotNullParameter(setting$app_GpRelease, "setting");
        UpgradeUtils.checkNotNullParameter(dataManager, "dataManager");
        UpgradeUtils.checkNotNullParameter(netInterface, "netInterface");
        UpgradeUtils.checkNotNullParameter(taskInterface, "taskInterface");
        UpgradeUtils.checkNotNullParameter(context, "context");
        this.setting = setting$app_GpRelease;
        this.context = context;
        this.taskDispatcher = new TaskDispatcher(this.context, setting$app_GpRelease, taskInterface);
        this.dataHandler = new DataHandler(setting$app_GpRelease, dataManager, netInterface, taskInterface);
    }
}
