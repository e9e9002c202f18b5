package controller;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import alterel.ui.cpucool.CpuCoolActivity;

import cpucool.CpuCoolCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU cooling presenter: reads the temperature on a worker thread and reports it to the screen.
 * The CPU thermal zones come first (millidegrees); if none is readable, the battery temperature
 * from the sticky ACTION_BATTERY_CHANGED broadcast (tenths of a degree) is used.
 */
public final class BatteryAnimController implements Runnable {
    /** Directory of the thermal zones; a test may point it elsewhere. */
    public static String thermalDir = "/sys/class/thermal";

    public final Context context;
    public CpuCoolCallback callback;
    public Thread worker;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BatteryAnimController(CpuCoolActivity activity) {
        context = activity.getApplicationContext();
        callback = activity;
    }

    public final void start() {
        worker = new Thread(this, "cpu-temperature");
        worker.start();
    }

    public final void stop() {
        if (worker != null) {
            worker.interrupt();
        }
        callback = null;
    }

    @Override
    public void run() {
        final float celsius = readTemperature(context);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.showTemperature(celsius);
                }
            }
        });
    }

    public static float readTemperature(Context context) {
        File[] zones = new File(thermalDir).listFiles();
        if (zones != null) {
            for (File zone : zones) {
                if (!zone.getName().startsWith("thermal_zone")) {
                    continue;
                }
                try (BufferedReader reader = new BufferedReader(new FileReader(new File(zone, "temp")))) {
                    float milli = Float.parseFloat(reader.readLine().trim());
                    if (milli > 0) {
                        return milli / 1000f;
                    }
                } catch (IOException | RuntimeException ignored) {
                }
            }
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int tenths = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        return tenths > 0 ? tenths / 10f : Float.NaN;
    }
}
