package alterel.ui.mireria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;

import alterel.ui.TestApps;
import alterel.ui.clean.CleanActivityTest;
import alterel.ui.cleanfragment.CleanFragmentTest;

import app.common.MediaItem;

import com.welsalor.alteRel.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MireRiaActivityTest {

    @Test
    public void logAndTempFilesAreFoundAndCleanedThenTheResultOpens() throws Exception {
        CleanFragmentTest.grantStorage();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MediaItem log = CleanActivityTest.file("logs/app.log", 7);
        MediaItem tmp = CleanActivityTest.file("cache/b.tmp", 7);

        MireRiaActivity activity = Robolectric.buildActivity(MireRiaActivity.class).setup().get();
        TestApps.runUntil(() -> activity.adapter.groups.size() == 2);
        assertEquals(2, activity.adapter.groups.size());

        activity.findViewById(R.id.junk_clean_delet_button).performClick();
        activity.scanner.scanThread.join(5000);
        TestApps.runUntilFinished(activity);
        assertFalse(new File(log.title).exists());
        assertFalse(new File(tmp.title).exists());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("alterel.ui.resultpage.ResultActivity", result.getComponent().getClassName());
        assertEquals(activity.getString(R.string.junk_clean), result.getStringExtra("titleName"));
    }
}
