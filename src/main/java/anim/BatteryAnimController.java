package anim;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import alterel.ui.membooster.MemBoosterActivity;

import app.junk.ui.UiActionTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import memboost.MemBoosterView;
import memboost.MemBoosterViewRef;

/**
 * Memory boost presenter: on a worker thread it stops the background processes of the user apps
 * that may be running and hands their list to the screen (UiActionTask kind 11).
 */
public final class BatteryAnimController implements Runnable {
    public WeakReference<MemBoosterView> viewRef;
    public final Context context;
    public Thread worker;

    public BatteryAnimController(MemBoosterActivity activity) {
        viewRef = new WeakReference<>(activity);
        context = activity.getApplicationContext();
    }

    /** Starts the boost. */
    public final void a() {
        worker = new Thread(this, "mem-boost");
        worker.start();
    }

    /** Releases the screen; a running boost delivers nothing. */
    public final void c() {
        if (worker != null) {
            worker.interrupt();
        }
        viewRef = null;
    }

    @Override
    public void run() {
        List<ApplicationInfo> apps = stopUserApps(context);
        new Handler(Looper.getMainLooper()).post(new UiActionTask(11, new MemBoosterViewRef(this), apps));
    }

    /**
     * Installed apps that are neither system apps nor this app nor force-stopped (a stopped app has
     * no process), with their background processes killed.
     */
    public static List<ApplicationInfo> stopUserApps(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_STOPPED)) != 0
                    || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            am.killBackgroundProcesses(info.packageName);
            apps.add(info);
        }
        return apps;
    }
}
