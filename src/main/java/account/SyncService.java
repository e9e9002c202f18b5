package account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Lets the system bind the app's sync adapter (xml/syncadapter); one adapter for the process.
 */
public class SyncService extends Service {

    private static StubSyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (SyncService.class) {
            if (syncAdapter == null) {
                syncAdapter = new StubSyncAdapter(getApplicationContext());
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
