package alterel.ui.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import alterel.ui.TestApps;
import alterel.ui.cleanfragment.CleanFragmentTest;

import app.common.ItemGroup;
import app.common.MediaItem;

import com.welsalor.alteRel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import scan.ScanHolder;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {

    public static MediaItem file(String path, int type) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        MediaItem item = new MediaItem();
        item.title = file.getPath();
        item.album = file.getName();
        item.size = file.length();
        item.type = type;
        return item;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void selectAllAndDeleteRemovesTheFiles() throws Exception {
        MediaItem log = file("logs/app.log", 7);
        MediaItem tmp = file("cache/b.tmp", 7);
        ScanHolder.state.tempFiles.clear();
        ScanHolder.state.tempFiles.addAll(Arrays.asList(log, tmp));
        ScanHolder.state.tempSize = 128;
        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class,
                new Intent().putExtra("title", "缓存文件").putExtra("type", 7)).setup().get();
        assertEquals(2, activity.adapter.getItemCount());

        activity.findViewById(R.id.delet_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.adapter.checkedItems.size());
        activity.findViewById(R.id.clean_delet_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.adapter.worker.join(5000);
        TestApps.runUntil(() -> activity.adapter.getItemCount() == 0);

        assertFalse(new File(log.title).exists());
        assertFalse(new File(tmp.title).exists());
        assertTrue(ScanHolder.state.tempFiles.isEmpty());
        assertEquals(0, ScanHolder.state.tempSize);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void searchFiltersByName() throws Exception {
        ScanHolder.state.documentFiles.clear();
        ScanHolder.state.documentFiles.addAll(Arrays.asList(file("a/Report.txt", 5), file("a/notes.pdf", 5)));
        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class, new Intent().putExtra("type", 5)).setup().get();
        activity.searchView.setQuery("REP", false);
        TestApps.runUntil(() -> activity.adapter.getItemCount() == 1);
        assertEquals("Report.txt", ((MediaItem) activity.adapter.items.get(0)).album);
        activity.searchView.setQuery("", false);
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void pictureFoldersOpenTheirFileList() throws Exception {
        ItemGroup one = new ItemGroup();
        one.name = "/sdcard/DCIM/one";
        one.items = new ArrayList(Arrays.asList(file("DCIM/one/a.jpg", 1), file("DCIM/one/b.jpg", 1)));
        ItemGroup two = new ItemGroup();
        two.name = "/sdcard/Pictures/two";
        two.items = new ArrayList(Arrays.asList(file("Pictures/two/c.png", 1)));
        ScanHolder.state.imageGroups.clear();
        ScanHolder.state.imageGroups.addAll(Arrays.asList(one, two));
        CleanFragmentTest.grantStorage();

        CleanParentActivity parent = Robolectric.buildActivity(CleanParentActivity.class,
                new Intent().putExtra("title", "图片").putExtra("type", 1)).setup().get();
        layout(parent.recyclerView);
        assertEquals(2, parent.adapter.getItemCount());
        parent.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(parent).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
        assertEquals(one.items, ScanHolder.state.type1Items);

        CleanActivity list = Robolectric.buildActivity(CleanActivity.class, next).setup().get();
        assertEquals(2, list.adapter.getItemCount());
    }
}
