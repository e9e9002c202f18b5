package store;

import java.util.ArrayList;
import java.util.List;

/**
 * The APK groups ("已安装" / "未安装") of the last APK load, handed from the loader to the app
 * manager.
 */
public final class AppDataStore {
    private volatile List apps = new ArrayList();

    public void setApps(List apps) {
        this.apps = apps;
    }

    public List getApps() {
        return apps;
    }
}
