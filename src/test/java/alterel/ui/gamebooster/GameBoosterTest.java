package alterel.ui.gamebooster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;

import alterel.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameBoosterTest {

    @Test
    public void findsTheInstalledGameThenShowsTheResult() throws Exception {
        TestApps.install("com.example.notes", "笔记", 0, ApplicationInfo.CATEGORY_PRODUCTIVITY);
        TestApps.install("com.example.chess", "象棋", 0, ApplicationInfo.CATEGORY_GAME);
        GameBooster activity = Robolectric.buildActivity(GameBooster.class).setup().get();
        TestApps.runUntilFinished(activity);

        assertEquals("象棋", activity.statusText.getText().toString());
        assertEquals("游戏加速", shadowOf(activity).getNextStartedActivity().getStringExtra("titleName"));
    }

    @Test
    public void withoutGamesItSaysSo() throws Exception {
        GameBooster activity = Robolectric.buildActivity(GameBooster.class).setup().get();
        TestApps.runUntilFinished(activity);
        assertEquals("未扫描到游戏", activity.statusText.getText().toString());
    }
}
