// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package app.garlaria.data;

import app.delivery.GarlaRiaSetting;
import task.TaskExecutor;

public class SecondaryDataManager extends DataManager {
    public SecondaryDataManager(Object dataStorage, TaskExecutor taskExecutor, GarlaRiaSetting setting) {
        super(dataStorage, taskExecutor, setting);
    }
}
