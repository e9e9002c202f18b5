// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package app.garlaria.data;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.delivery.GarlaRiaSetting;
import task.TaskExecutor;

public class DataManager {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList holders = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList loadListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList dataChangeListeners = new CopyOnWriteArrayList();
    public final HashMap<String, DeliveryData> dataMap = new HashMap<>();
    public final Object dataStorage;
    public final TaskExecutor taskExecutor;
    public final GarlaRiaSetting setting;
    public String serverContext = "";
    public volatile boolean dataLoaded;

    public DataManager(Object dataStorage, TaskExecutor taskExecutor, GarlaRiaSetting setting) {
        this.dataStorage = dataStorage;
        this.taskExecutor = taskExecutor;
        this.setting = setting;
    }

    /** Loads the stored entries; returns their size in memory (none here). */
    public double loadDataMap() {
        return 0.0d;
    }

    public DeliveryData get(String key, boolean reportAccess) {
        synchronized (dataMap) {
            return dataMap.get(key);
        }
    }
}
