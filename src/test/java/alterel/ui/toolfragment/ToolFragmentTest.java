package alterel.ui.toolfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import alterel.ui.appmanager.AppManagerActivity;
import alterel.ui.compass.ComPassActivity;
import alterel.ui.membooster.MemBoosterActivity;
import alterel.ui.policy.PolicyActivity;
import alterel.ui.soundmeter.SoundActivity;
import alterel.ui.testnetspeed.TestNetSpeedActivity;

import com.welsalor.alteRel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import scan.ScanType;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {
    private AppCompatActivity activity;
    private ToolFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Host.class).setup().get();
        fragment = new ToolFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Class<?> clickRow(int recyclerId, int position) {
        RecyclerView list = fragment.getView().findViewById(recyclerId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : resolve(next);
    }

    private static Class<?> resolve(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachItemOpensItsScreen() {
        TextView version = fragment.getView().findViewById(R.id.vname);
        assertEquals("当前版本: v1.0", version.getText().toString());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        assertEquals(AppManagerActivity.class, clickRow(R.id.recyclerview, 0));
        assertEquals(ComPassActivity.class, clickRow(R.id.linear_recyclerview, 0));
        assertEquals(TestNetSpeedActivity.class, clickRow(R.id.linear_recyclerview, 1));
        assertEquals(SoundActivity.class, clickRow(R.id.linear_recyclerview, 2));

        fragment.getView().findViewById(R.id.private_policy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra("titleName"));
    }

    @Test
    public void dispatchGoesByTypeNotByDeclarationOrder() {
        fragment.onToolClick(ScanType.MEM);
        assertEquals(MemBoosterActivity.class, resolve(shadowOf(activity).getNextStartedActivity()));
        fragment.onToolClick(ScanType.NETSPEEDTEST);
        assertEquals(TestNetSpeedActivity.class, resolve(shadowOf(activity).getNextStartedActivity()));
        fragment.onToolClick(ScanType.JUNK);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void microphoneGrantReachesTheFragment() {
        clickRow(R.id.linear_recyclerview, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(SoundActivity.class, resolve(shadowOf(activity).getNextStartedActivity()));
    }

    /** A plain host with the app's theme. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
