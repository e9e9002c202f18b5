package alterel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import alterel.ui.toolfragment.ToolFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Test
    public void gridItemsAndBoostButtonOpenTheirScreens() {
        AppCompatActivity activity = Robolectric.buildActivity(ToolFragmentTest.Host.class).setup().get();
        MainFragment fragment = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1080, 2000);

        String[] screens = {"alterel.ui.membooster.MemBoosterActivity", "alterel.ui.cpucool.CpuCoolActivity",
                "alterel.ui.batterysave.BatterySaveActivity", "alterel.ui.gamebooster.GameBooster"};
        for (int i = 0; i < screens.length; i++) {
            fragment.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        fragment.getView().findViewById(com.welsalor.alteRel.R.id.main_clean).performClick();
        assertEquals("alterel.ui.boosterall.BoosterActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storageAndJunkTilesAskForStorageThenOpenTheirScreens() {
        AppCompatActivity activity = Robolectric.buildActivity(ToolFragmentTest.Host.class).setup().get();
        MainFragment fragment = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1080, 2000);

        fragment.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals("alterel.ui.storageclear.StorageClearActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // storage granted: the junk tile's request (code 1) is answered at once
        fragment.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("alterel.ui.mireria.MireRiaActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
