/*
 * Loads a DataManager's cached data from storage, records whether the load worked, then notifies
 * listeners. run reads the data map and the stored server context, holding the storage lock only
 * when the settings' versionCode is 1, and times the read for a debug log. Whatever the outcome,
 * it sets dataLoaded, calls onInitFinish on each registered load listener and then on the
 * constructor's callback, and logs a summary with the total cost and map size.
 */
package app.garlaria.data;

import android.os.SystemClock;

import java.util.Iterator;

import app.adapter.PrefsStore;
import app.callback.ConfigLoadListener;
import app.scan.AdCallbackHandler;
import app.upgrade.util.UpgradeUtils;
import app.upgrade2.GarlaRiaConfigListener;
import task.TaskRunnable;

public final class LoadDiskDataTask extends TaskRunnable {
    /**
     * May be null; run checks for that before calling onInitFinish.
     */
    public final ConfigLoadListener callback;

    public LoadDiskDataTask(DataManager dataManager, GarlaRiaConfigListener garlaRiaConfigListener) {
        super(dataManager);
        this.callback = garlaRiaConfigListener;
    }

    @Override
 // task.TaskRunnable, java.lang.Runnable
    public final void run() {
        // Serves first as the flag for whether to lock, when versionCode is 1, and is later
        // overwritten with the load result.
        boolean success = false;
        DataManager dataManager = (DataManager) getTarget();
        if (dataManager != null) {
            ConfigLoadListener configLoadListener = this.callback;
            // Starts the total time, which includes the listener callbacks; loadStart below
            // measures only the disk read.
            long uptimeMillis = SystemClock.uptimeMillis();
            // Stays 0.0 if loadDataMap throws, so the summary log then reports memSize = 0.0.
            double memSize = 0.0d;
            // Tracks whether the lock is held right now, so the catch block releases it only when
            // lockStorage ran and unlockStorage had not.
            boolean locked = false;
            try {
                long loadStart = SystemClock.uptimeMillis();
                if (dataManager.setting.versionCode == 1) {
                    success = true;
                }
                if (success) {
                    ((PrefsStore) dataManager.dataStorage).lockStorage();
                    locked = true;
                }
                memSize = dataManager.loadDataMap();
                String string = ((PrefsStore) dataManager.dataStorage).getString("mmkv_special_key_for_garlaria_server_context", "");
                UpgradeUtils.checkNotNullWithMessage(string, "dataStorage.getString(CO\u2026O_KEY_SERVER_CONTEXT, \"\")");
                dataManager.serverContext = string;
                // This check uses the same flag as the lock, so unlockStorage runs only when lockStorage
                // was taken.
                if (success) {
                    ((PrefsStore) dataManager.dataStorage).unlockStorage();
                    locked = false;
                }
                long loadCost = SystemClock.uptimeMillis() - loadStart;
                AdCallbackHandler costLogger = dataManager.setting.logger;
                if (costLogger != null) {
                    costLogger.logDebug(UpgradeUtils.concat("GarlaRia_DataManager", dataManager.setting.cacheKey), "loadDataFromDisk cost = " + loadCost + ", threadId = " + Thread.currentThread().getId(), dataManager.setting.strictMode);
                }
                AdCallbackHandler contextLogger = dataManager.setting.logger;
                if (contextLogger != null) {
                    contextLogger.logDebug(UpgradeUtils.concat("GarlaRia_DataManager", dataManager.setting.cacheKey), "loadDataFromDisk serverContext = " + dataManager.serverContext, dataManager.setting.strictMode);
                }
                // Reached only when every step above returned normally, so a versionCode other
                // than 1 still ends as true here.
                success = true;
            } catch (Exception e) {
                if (locked) {
                    ((PrefsStore) dataManager.dataStorage).unlockStorage();
                }
                AdCallbackHandler errorLogger = dataManager.setting.logger;
                if (errorLogger != null) {
                    errorLogger.logException(UpgradeUtils.concat("GarlaRia_DataManager", dataManager.setting.cacheKey), "loadDataFromDisk exception", e);
                }
                success = false;
            }
            // dataLoaded is set before any listener runs, so every onInitFinish call sees the
            // final result.
            dataManager.dataLoaded = success;
            // Registered listeners are called on this task's thread, in list order and before the
            // constructor's callback.
            Iterator it = dataManager.loadListeners.iterator();
            while (it.hasNext()) {
                ((ConfigLoadListener) it.next()).onInitFinish();
            }
            if (configLoadListener != null) {
                configLoadListener.onInitFinish();
            }
            long totalCost = SystemClock.uptimeMillis() - uptimeMillis;
            AdCallbackHandler resultLogger = dataManager.setting.logger;
            if (resultLogger != null) {
                // Passes true as the last argument, where the debug logs above pass strictMode.
                resultLogger.logInfo(UpgradeUtils.concat("GarlaRia_DataManager", dataManager.setting.cacheKey), "loadDataFromDisk loadResult = " + success + ", cost = " + totalCost + ", dataMap.size = " + dataManager.dataMap.size() + ", memSize = " + memSize, true);
            }
        }
    }
}
