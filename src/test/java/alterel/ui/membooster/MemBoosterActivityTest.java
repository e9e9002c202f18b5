package alterel.ui.membooster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import alterel.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemBoosterActivityTest {

    @Test
    public void stopsTheUserAppsOneByOneThenShowsTheResult() throws Exception {
        TestApps.install("com.example.system", "系统", ApplicationInfo.FLAG_SYSTEM, -1);
        TestApps.install("com.example.stopped", "已停止", ApplicationInfo.FLAG_STOPPED, -1);
        TestApps.install("com.example.chat", "聊天", 0, -1);
        MemBoosterActivity activity = Robolectric.buildActivity(MemBoosterActivity.class).setup().get();
        TestApps.runUntilFinished(activity);

        // Only the running user app was stepped through.
        assertEquals("聊天", activity.statusText.getText().toString());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("内存加速", result.getStringExtra("titleName"));
    }
}
