/*
 * Runs against a DataManager held as the task target, checking at construction that the manager
 * and key are non-null. When run, it does nothing if getTarget() returns null or the manager's
 * data-change listener list is null or empty; otherwise it takes the first listener from that
 * list.
 */
package app.garlaria.data;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.upgrade.util.UpgradeUtils;
import task.TaskRunnable;

public final class ClearListenersTask extends TaskRunnable {
    public ClearListenersTask(DataManager dataManager, String key, DeliveryData cachedValue) {
        super(dataManager);
        UpgradeUtils.checkParameterNotNull(dataManager, "dataManager");
        UpgradeUtils.checkParameterNotNull(key, "key");
    }

    @Override
 // task.TaskRunnable, java.lang.Runnable
    public final void run() {
        DataManager dataManager = (DataManager) getTarget();
        if (dataManager != null) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed on
            // other threads cannot cause a ConcurrentModificationException here.
            CopyOnWriteArrayList listeners = dataManager.dataChangeListeners;
            if (listeners != null) {
                Iterator it = listeners.iterator();
                if (it.hasNext()) {
                    // Listeners of this type are never created, so any entry fails the cast.
                    GarlaRiaUtils.checkNull(it.next());
 throw null;
                }
            }
        }
    }
}
