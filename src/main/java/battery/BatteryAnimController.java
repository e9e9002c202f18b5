package battery;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import alterel.ui.batterysave.BatterySaveActivity;

import app.junk.ui.UiActionTask;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Battery saving presenter: on a worker thread it stops the user apps that may be running in the
 * background and hands their list to the screen (UiActionTask kind 2).
 */
public final class BatteryAnimController implements Runnable {
    public WeakReference<BatterySaveView> viewRef;
    public final Context context;
    public Thread worker;

    public BatteryAnimController(BatterySaveActivity activity) {
        viewRef = new WeakReference<>(activity);
        context = activity.getApplicationContext();
    }

    public final void start() {
        worker = new Thread(this, "battery-save");
        worker.start();
    }

    public final void release() {
        if (worker != null) {
            worker.interrupt();
        }
        viewRef = null;
    }

    @Override
    public void run() {
        List<ApplicationInfo> apps = anim.BatteryAnimController.stopUserApps(context);
        new Handler(Looper.getMainLooper()).post(new UiActionTask(2, new BatterySaveViewRef(this), apps));
    }
}
