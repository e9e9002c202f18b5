package alterel.ui.toolfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import alterel.ui.specialappclean.GuidcleanActivity;

import com.welsalor.alteRel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentWeChatTest {
    @Test
    public void weChatItemOpensTheWeChatClean() {
        AppCompatActivity activity = Robolectric.buildActivity(ToolFragmentTest.Host.class).setup().get();
        ((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE)).setMode("android:manage_external_storage",
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ToolFragment fragment = new ToolFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = fragment.getView().findViewById(R.id.recyclerview);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        assertEquals("微信清理", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuidcleanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("weichat", next.getStringExtra("key"));
    }
}
