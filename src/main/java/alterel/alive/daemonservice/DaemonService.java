package alterel.alive.daemonservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.common.NotificationHelper;

/**
 * Keeps the process alive: started when the process starts (StartProvider), in the foreground
 * with the app's notification, and restarted by the system after it is killed.
 */
public class DaemonService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHelper.startForeground(this, 1002);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
