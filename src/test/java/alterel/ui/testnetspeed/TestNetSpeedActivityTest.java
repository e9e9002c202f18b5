package alterel.ui.testnetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.welsalor.alteRel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import speedtest.SpeedSettings;

@RunWith(RobolectricTestRunner.class)
public class TestNetSpeedActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0, "/storage/emulated/0");
        server.start();
        String base = "http://127.0.0.1:" + server.port();
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_settings", 0).edit()
                .putString(SpeedSettings.DOWNLOAD_URL, base + "/speedtest/download?bytes=65536")
                .putString(SpeedSettings.UPLOAD_URL, base + "/speedtest/upload")
                .putString(SpeedSettings.PING_HOST, "127.0.0.1")
                .putInt(SpeedSettings.PING_PORT, server.port())
                .putInt(SpeedSettings.UPLOAD_MB, 4)
                .commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void speedTestShowsSpeedsDelayAndLoss() throws Exception {
        TestNetSpeedActivity activity = Robolectric.buildActivity(TestNetSpeedActivity.class).setup().get();
        activity.findViewById(R.id.testSpeed).performClick();
        TextView lost = activity.findViewById(R.id.lostNum);
        for (int i = 0; i < 1000 && "--".contentEquals(lost.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("0%", lost.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.delayNum)).getText().toString().endsWith(" ms"));
        assertTrue(((TextView) activity.findViewById(R.id.downloadSpeedText)).getText().toString().matches("[0-9.]+ [KM]B/s"));
        assertTrue(((TextView) activity.findViewById(R.id.upSpeedText)).getText().toString().matches("[0-9.]+ [KM]B/s"));
    }

    @Test
    public void unreachableHostCountsAsFullLoss() throws Exception {
        int closed;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_settings", 0).edit()
                .putString(SpeedSettings.DOWNLOAD_URL, "http://127.0.0.1:" + closed + "/speedtest/download")
                .putString(SpeedSettings.UPLOAD_URL, "http://127.0.0.1:" + closed + "/speedtest/upload")
                .putInt(SpeedSettings.PING_PORT, closed)
                .commit();
        TestNetSpeedActivity activity = Robolectric.buildActivity(TestNetSpeedActivity.class).setup().get();
        activity.findViewById(R.id.testSpeed).performClick();
        TextView lost = activity.findViewById(R.id.lostNum);
        for (int i = 0; i < 1000 && "--".contentEquals(lost.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("100%", lost.getText().toString());
        assertEquals("--", ((TextView) activity.findViewById(R.id.delayNum)).getText().toString());
    }
}
