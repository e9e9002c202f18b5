package alterel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import alterel.ui.splash.SplashActivity;

import app.upgrade.util.UpgradeUtils;

import backend.BackendServer;

import com.welsalor.alteRel.R;

import db.CleanDatabase;

import java.net.URI;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int tabColor(MainActivity activity, int position) {
        return ((TextView) activity.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_text)).getCurrentTextColor();
    }

    @Test
    public void selectingATabSwitchesTheTabViews() {
        MainActivity activity = start();
        assertEquals(3, activity.tabLayout.getTabCount());
        int selected = ContextCompat.getColor(activity, R.color.tab_item_text_color);
        int unselected = ContextCompat.getColor(activity, R.color.bg_or_divider_gray);
        assertEquals(selected, tabColor(activity, 0));
        activity.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(selected, tabColor(activity, 2));
        assertEquals(unselected, tabColor(activity, 0));
    }

    @Test
    public void firstBackPressOnlyWarns() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void adNoticeIsNotShownAgainAfterNeverRemind() {
        start();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("sp_settings", Context.MODE_PRIVATE)
                .getBoolean("AD_DIALOG", true));
        start();
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deviceReportAndRuleSyncReachTheServer() throws Exception {
        BackendServer server = new BackendServer(URI.create(UpgradeUtils.baseUrl).getPort(), "/storage/emulated/0");
        server.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
            MainActivity activity = start();
            MainActivity.refresh(activity, true);
            List rules = null;
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                rules = CleanDatabase.getInstance(activity).getAll();
                if (rules.size() >= 8 && !server.reports.isEmpty()) {
                    break;
                }
                Thread.sleep(100);
            }
            assertTrue(rules.size() >= 8);
            assertEquals(UpgradeUtils.getDeviceId(), server.reports.get(0).get("deviceId"));
            assertNotSame("", UpgradeUtils.getDeviceId());
        } finally {
            server.stop();
        }
    }
}
