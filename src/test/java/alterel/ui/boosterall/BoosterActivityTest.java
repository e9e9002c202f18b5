package alterel.ui.boosterall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import alterel.ui.TestApps;
import alterel.ui.resultpage.ResultActivity;

import com.welsalor.alteRel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoosterActivityTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sp_settings", 0);

    @Test
    public void boostPlaysItsStepsThenShowsTheResult() throws Exception {
        BoosterActivity activity = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        TestApps.runUntilFinished(activity);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("一键加速", result.getStringExtra("titleName"));
        assertEquals(3, activity.stage);
        assertTrue(System.currentTimeMillis() - prefs.getLong("BOOSTER_ALL", 0) < 60_000);

        // The result page shows the title it was given; back leaves it.
        ResultActivity page = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("一键加速", ((TextView) page.findViewById(R.id.title_bar_text)).getText().toString());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withinFiveMinutesItGoesStraightToTheResult() {
        prefs.edit().putLong("BOOSTER_ALL", System.currentTimeMillis() - 4 * 60_000).commit();
        BoosterActivity activity = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        prefs.edit().putLong("BOOSTER_ALL", System.currentTimeMillis() - 6 * 60_000).commit();
        activity = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        assertEquals(false, activity.isFinishing());
    }
}
