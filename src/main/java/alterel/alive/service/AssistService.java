package alterel.alive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.service.AssistBinder;

/**
 * A bound helper service: a client gets the service itself through an AssistBinder.
 */
public class AssistService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new AssistBinder(this);
    }
}
