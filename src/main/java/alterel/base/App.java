package alterel.base;

import android.app.Application;
import android.content.Context;

import app.upgrade.util.UpgradeUtils;

import ads.fullscreen.AdSdkHolder;

/**
 * The application: holds the process-wide context the rest of the code reads statically.
 */
public class App extends Application {
    public static App instance;
    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = context = getApplicationContext();
        UpgradeUtils.appContext = appContext;
        // Consent was given on an earlier launch: the splash screen loads an ad without asking again.
        if (!getSharedPreferences("sp_settings", MODE_PRIVATE).getBoolean("KEY_BOOLEAN_F_TIME", true)) {
            AdSdkHolder.init(this);
        }
    }
}
