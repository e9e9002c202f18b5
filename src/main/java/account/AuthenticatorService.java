package account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Lets the system bind the app's account authenticator (xml/authenticator).
 */
public class AuthenticatorService extends Service {

    private StubAccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new StubAccountAuthenticator();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
