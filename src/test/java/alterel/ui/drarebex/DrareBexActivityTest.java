package alterel.ui.drarebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import alterel.loader.FakeMediaStore;
import alterel.ui.TestApps;
import alterel.ui.cleanfragment.CleanFragmentTest;
import alterel.ui.storageclear.StorageClearActivityTest;

import app.common.CacheEntry;

import com.welsalor.alteRel.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrareBexActivityTest {

    @Test
    public void listsDocumentsAndDeletesTheSelectedOne() throws Exception {
        CleanFragmentTest.grantStorage();
        FakeMediaStore.install();
        File root = Environment.getExternalStorageDirectory();
        File note = StorageClearActivityTest.file(root, "Documents/note.txt", 2048);
        File report = StorageClearActivityTest.file(root, "Documents/report.docx", 4096);
        FakeMediaStore.add("file", 1, note, "Documents/", "Documents");
        FakeMediaStore.add("file", 2, report, "Documents/", "Documents");
        FakeMediaStore.add("file", 3, StorageClearActivityTest.file(root, "DCIM/a.jpg", 10), "DCIM/", "DCIM");

        DrareBexActivity activity = Robolectric.buildActivity(DrareBexActivity.class,
                new Intent().putExtra("key", "doc")).setup().get();
        TestApps.runUntil(() -> activity.adapter.getItemCount() == 2);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.deleteButton.getVisibility());

        RecyclerView list = activity.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int noteRow = note.getPath().equals(((CacheEntry) activity.adapter.beans.get(0)).key) ? 0 : 1;
        list.getChildAt(noteRow).performClick();
        assertEquals(1, activity.adapter.selected.size());
        activity.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.runUntil(() -> activity.adapter.getItemCount() == 1);

        assertFalse(note.exists());
        assertTrue(report.exists());
        assertEquals(report.getPath(), ((CacheEntry) activity.adapter.beans.get(0)).key);
    }
}
