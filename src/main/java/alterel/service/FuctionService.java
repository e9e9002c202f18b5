package alterel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.common.NotificationHelper;

/**
 * The app's background service, started when the process starts (StartProvider); it runs in the
 * foreground with the app's notification.
 */
public class FuctionService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHelper.startForeground(this, notificationId());
    }

    /** Each foreground service shows its own notification. */
    protected int notificationId() {
        return 1001;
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
