package alterel.ui.specialappclean.commonone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import alterel.ui.TestApps;
import alterel.ui.photoview.PhotoViewActivity;
import alterel.ui.specialappclean.GuidcleanActivity;
import alterel.ui.specialappclean.GuidcleanActivityTest;

import com.welsalor.alteRel.R;

import files.FileType;
import groups.FileGroups;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CommonOneActivityTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @After
    public void tearDown() {
        new GuidcleanActivityTest().tearDown();
    }

    /** Scans, taps the row at position on the WeChat screen and opens what it starts. */
    private static CommonOneActivity open(int position) throws Exception {
        GuidcleanActivity guide = GuidcleanActivityTest.openAndScan();
        GuidcleanActivityTest.row(guide, position).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        CommonOneActivity activity = Robolectric.buildActivity(CommonOneActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(CommonOneActivity activity, int position) {
        RecyclerView list = ((CommonOneFragment) activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem()))
                .getView().findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void filesTabsSelectAndDelete() throws Exception {
        File fresh = GuidcleanActivityTest.make("Download/WeiXin/new.pdf", 5120, DAY);
        GuidcleanActivityTest.make("Download/WeiXin/month.doc", 10, 20 * DAY);
        CommonOneActivity activity = open(3);

        assertEquals("文件", ((TextView) activity.findViewById(R.id.title_bar_text)).getText().toString());
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("7天", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("new.pdf", ((TextView) row(activity, 0).findViewById(R.id.title)).getText().toString());

        row(activity, 0).findViewById(R.id.select).performClick();
        assertEquals("删除(1个 5.00 KB)", activity.cleanButton.getText().toString());
        activity.cleanButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.runUntil(() -> !fresh.exists() && FileGroups.groupsFor(FileType.DOC).week.isEmpty());

        assertFalse(fresh.exists());
        assertTrue(FileGroups.groupsFor(FileType.DOC).week.isEmpty());
        assertEquals(1, FileGroups.groupsFor(FileType.DOC).halfyear.size());
    }

    @Test
    public void tappingAPictureOpensTheViewer() throws Exception {
        File pic = GuidcleanActivityTest.make("tencent/MicroMsg/WeiXin/p.jpg", 100, DAY);
        CommonOneActivity activity = open(0);
        row(activity, 0).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pic.getPath(), viewer.getStringExtra("path"));
    }
}
