package alterel.ui.cpucool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;

import alterel.ui.TestApps;

import controller.BatteryAnimController;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolActivityTest {
    private final String defaultDir = BatteryAnimController.thermalDir;

    @After
    public void tearDown() {
        BatteryAnimController.thermalDir = defaultDir;
    }

    @Test
    public void showsTheCpuTemperatureThenTheResult() throws Exception {
        File zone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thermal/thermal_zone0");
        zone.mkdirs();
        Files.write(new File(zone, "temp").toPath(), "45000\n".getBytes());
        BatteryAnimController.thermalDir = zone.getParent();
        CpuCoolActivity activity = Robolectric.buildActivity(CpuCoolActivity.class).setup().get();
        TestApps.runUntilFinished(activity);

        assertEquals("CPU温度 45.0°C", activity.cpuCoolText.getText().toString());
        assertEquals("手机降温", shadowOf(activity).getNextStartedActivity().getStringExtra("titleName"));
    }

    @Test
    public void withoutThermalZonesTheBatteryTemperatureIsUsed() {
        BatteryAnimController.thermalDir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none").getPath();
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 321));
        assertEquals(32.1f, BatteryAnimController.readTemperature(RuntimeEnvironment.getApplication()), 0.01f);
    }
}
