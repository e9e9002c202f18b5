/*
 * Captures a delta from a server response at construction and writes it to the DataManager's
 * storage when run, logging start and end at debug level. If getTarget() returns null, run does
 * nothing.
 */
package app.garlaria.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.PrefsStore;
import app.scan.AdCallbackHandler;
import app.upgrade.util.UpgradeUtils;
import task.TaskRunnable;

/**
 * Persists a server delta: it removes deleted keys, writes updated values, then stores the
 * context. All of these writes sit between lockStorage and unlockStorage.
 */
public final class UpdateLocalStorageTask extends TaskRunnable {
    /**
     * When this is null or empty, the stored context is left as it was and only a debug message is
     * logged.
     */
    public final String serverContext;
    /**
     * Holds DeliveryData entries; each key and value pair is written with putString.
     */
    public final List updatedData;
    public final List deletedDataKeys;

    public UpdateLocalStorageTask(DataManager dataManager, String serverContext, ArrayList updatedData, List deletedDataKeys) {
        super(dataManager);
        UpgradeUtils.checkParameterNotNull(dataManager, "dataManager");
        UpgradeUtils.checkParameterNotNull(deletedDataKeys, "deletedDataKeys");
        this.serverContext = serverContext;
        this.updatedData = updatedData;
        this.deletedDataKeys = deletedDataKeys;
    }
    @Override
 // task.TaskRunnable, java.lang.Runnable
    public final void run() {
        DataManager dataManager = (DataManager) getTarget();
        if (dataManager != null) {
            AdCallbackHandler adCallbackHandler = dataManager.setting.logger;
            boolean strictMode = dataManager.setting.strictMode;
            String cacheKey = dataManager.setting.cacheKey;
            if (adCallbackHandler != null) {
                adCallbackHandler.logDebug(UpgradeUtils.concat("GarlaRia_DataManager", cacheKey), "updateLocalStorage start", strictMode);
            }
            PrefsStore storage = (PrefsStore) dataManager.dataStorage;
            storage.lockStorage();
            try {
            // Deletions run before updates, so a key found in both lists ends up holding its
            // updated value.
            Iterator<String> it = this.deletedDataKeys.iterator();
            while (it.hasNext()) {
                storage.remove(it.next());
            }
            Iterator<DeliveryData> it2 = this.updatedData.iterator();
            while (it2.hasNext()) {
                DeliveryData next = it2.next();
                storage.putString(next.key, next.value);
            }
            String context = this.serverContext;
            // TextUtils.isEmpty is true for both null and "".
            if (!TextUtils.isEmpty(context)) {
                storage.putString("mmkv_special_key_for_garlaria_server_context", context);
            } else {
                AdCallbackHandler emptyContextLogger = dataManager.setting.logger;
                if (emptyContextLogger != null) {
                    emptyContextLogger.logDebug(UpgradeUtils.concat("GarlaRia_DataManager", cacheKey), "updateLocalStorage ignore empty context", strictMode);
                }
            }
            } finally {
                // The finally block releases the lock even if a write throws; the exception then
                // propagates, so the end log is skipped.
                storage.unlockStorage();
            }
            AdCallbackHandler endLogger = dataManager.setting.logger;
            if (endLogger != null) {
                endLogger.logDebug(UpgradeUtils.concat("GarlaRia_DataManager", cacheKey), "updateLocalStorage end", strictMode);
            }
        }
    }
}
