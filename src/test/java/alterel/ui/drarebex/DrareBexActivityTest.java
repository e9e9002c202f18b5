package alterel.ui.drarebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import alterel.loader.FakeMediaStore;
import alterel.ui.TestApps;
import alterel.ui.cleanfragment.CleanFragmentTest;
import alterel.ui.storageclear.StorageClearActivityTest;
import alterel.ui.toolfragment.ToolFragment;
import alterel.ui.toolfragment.ToolFragmentTest;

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

        DrareBexActivity activity = Robolectric.buildActivity(DrareBexActivity.class, openFromTools(3)).setup().get();
        assertEquals("文档清理", ((TextView) activity.findViewById(R.id.title_bar_text)).getText().toString());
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

    @Test
    public void downloadsAreTheVisibleFilesOfTheDownloadFolder() throws Exception {
        CleanFragmentTest.grantStorage();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File setup = StorageClearActivityTest.file(downloads, "setup.apk", 512);
        StorageClearActivityTest.file(downloads, ".hidden", 10);
        StorageClearActivityTest.file(downloads, "sub/inner.txt", 10);

        DrareBexActivity activity = Robolectric.buildActivity(DrareBexActivity.class, openFromTools(2)).setup().get();
        TestApps.runUntil(() -> activity.adapter.getItemCount() > 0);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(setup.getPath(), ((CacheEntry) activity.adapter.beans.get(0)).key);
    }

    /** Taps the tools tab's tile at {@code position} and returns the intent it starts. */
    private static Intent openFromTools(int position) {
        AppCompatActivity host = Robolectric.buildActivity(ToolFragmentTest.Host.class).setup().get();
        ToolFragment fragment = new ToolFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = fragment.getView().findViewById(R.id.recyclerview);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(host).getNextStartedActivity();
    }
}
