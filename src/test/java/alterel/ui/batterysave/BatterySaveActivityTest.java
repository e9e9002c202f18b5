package alterel.ui.batterysave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import alterel.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatterySaveActivityTest {

    @Test
    public void stepsThroughTheAppsThenShowsTheirCount() throws Exception {
        TestApps.install("com.example.video", "视频", 0, -1);
        TestApps.install("com.example.shop", "购物", 0, -1);
        BatterySaveActivity activity = Robolectric.buildActivity(BatterySaveActivity.class).setup().get();
        TestApps.runUntilFinished(activity);

        assertEquals("已优化2个应用", activity.endText.getText().toString());
        assertEquals("超级省电", shadowOf(activity).getNextStartedActivity().getStringExtra("titleName"));
    }
}
