package alterel.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import alterel.ui.main.MainActivity;
import alterel.ui.policy.PolicyActivity;

import com.welsalor.alteRel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity start() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean firstTime() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_settings", Context.MODE_PRIVATE)
                .getBoolean("KEY_BOOLEAN_F_TIME", true);
    }

    @Test
    public void agreeStoresConsentAndOpensMain() {
        SplashActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(firstTime());
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.dis_agree).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(firstTime());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void policyLinkOpensPolicyWithItsTitle() {
        SplashActivity activity = start();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.show_three);
        Spanned spanned = (Spanned) text.getText();
        String policy = activity.getString(R.string.splash_permission_policy);
        int at = spanned.toString().indexOf(policy);
        ClickableSpan[] spans = spanned.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(text);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.private_policy), next.getStringExtra("titleName"));

        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, next).setup().get();
        assertEquals(activity.getString(R.string.private_policy), ((TextView) page.findViewById(R.id.policy_title)).getText().toString());
        page.findViewById(R.id.policy_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void laterLaunchGoesOnToMainWithoutAnAd() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("KEY_BOOLEAN_F_TIME", false).commit();
        SplashActivity activity = start();
        assertEquals(null, ShadowDialog.getLatestDialog());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
