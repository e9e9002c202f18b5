package ads.fullscreen;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    @Test
    public void loadWithNoAdShowsNothingAndLeavesTheActivityAsItIs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager manager = new InterstitialAdManager();

        manager.load(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, manager.activity);
        assertNull(manager.fullScreenVideoAd);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
