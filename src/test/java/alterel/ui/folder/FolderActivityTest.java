package alterel.ui.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import alterel.ui.TestApps;
import alterel.ui.cleanfragment.CleanFragmentTest;

import app.common.MediaItem;

import com.welsalor.alteRel.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import scan.ScanHolder;

@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest {
    private File root;
    private FolderActivity activity;

    @Before
    public void open() throws Exception {
        CleanFragmentTest.grantStorage();
        root = Environment.getExternalStorageDirectory();
        CleanFragmentTest.write(new File(root, "a.txt"), 10);
        CleanFragmentTest.write(new File(root, "b.txt"), 20);
        CleanFragmentTest.write(new File(root, "pic.jpg"), 30);
        new File(root, "Docs").mkdirs();
        activity = Robolectric.buildActivity(FolderActivity.class).setup().get();
        TestApps.runUntil(() -> activity.adapter.getItemCount() == 4);
    }

    private MediaItem item(String name) {
        for (Object o : activity.fileList) {
            if (((MediaItem) o).album.equals(name)) return (MediaItem) o;
        }
        throw new AssertionError(name);
    }

    private void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(text);
        dialog.findViewById(R.id.confirm_btn).performClick();
    }

    @Test
    public void renamesTheSelectedFilesInTurn() throws Exception {
        activity.adapter.checkedItems.add(item("a.txt"));
        activity.adapter.checkedItems.add(item("b.txt"));
        activity.findViewById(R.id.rename).performClick();
        confirm("a2.txt");
        confirm("b2.txt");
        TestApps.runUntil(() -> activity.adapter.getItemCount() == 4);

        assertTrue(new File(root, "a2.txt").exists());
        assertTrue(new File(root, "b2.txt").exists());
        assertFalse(new File(root, "a.txt").exists());
        assertFalse(new File(root, "b.txt").exists());
    }

    @Test
    public void createsAFolderAndPastesACopyIntoIt() throws Exception {
        activity.findViewById(R.id.create).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup)).check(R.id.radio_folder);
        confirm("New");
        assertTrue(new File(root, "New").isDirectory());

        activity.adapter.checkedItems.add(item("a.txt"));
        activity.findViewById(R.id.copy).performClick();
        assertEquals(View.VISIBLE, activity.copyToButton.getVisibility());
        FolderActivity.loadFolder(activity, new File(root, "New").getPath());
        TestApps.runUntil(() -> activity.adapter.getItemCount() == 0);
        activity.copyToButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        TestApps.runUntil(() -> activity.adapter.getItemCount() == 1);

        assertTrue(new File(root, "New/a.txt").exists());
        assertTrue(new File(root, "a.txt").exists());
        assertTrue(activity.copyList.isEmpty());
        assertEquals("复制", activity.copyText.getText().toString());
    }

    @Test
    public void deletesTheSelectedFile() throws Exception {
        activity.adapter.checkedItems.add(item("a.txt"));
        activity.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.adapter.worker.join(5000);
        TestApps.runUntil(() -> activity.adapter.getItemCount() == 3);

        assertFalse(new File(root, "a.txt").exists());
        assertTrue(activity.adapter.checkedItems.isEmpty());
    }

    @Test
    public void pastingACopyIntoItsOwnFolderKeepsTheFile() throws Exception {
        activity.adapter.checkedItems.add(item("b.txt"));
        activity.findViewById(R.id.copy).performClick();
        activity.copyToButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        TestApps.runUntil(() -> activity.copyList.isEmpty());

        assertEquals(20, new File(root, "b.txt").length());
    }

    @Test
    public void browsingLeavesTheScannersImageListAlone() {
        MediaItem scanned = new MediaItem();
        scanned.title = "/sdcard/DCIM/x.jpg";
        ScanHolder.state.imageFiles.add(scanned);
        int before = ScanHolder.state.imageFiles.size();
        FolderActivity.loadFolder(activity, root.getPath());
        assertEquals(1, ScanHolder.state.imageItems.size());
        assertEquals(before, ScanHolder.state.imageFiles.size());
        assertTrue(ScanHolder.state.imageFiles.contains(scanned));
    }

    @Test
    public void aFileIsTypedByItsOwnNameNotByItsFolders() throws Exception {
        File folder = new File(root, "backup.zip");
        CleanFragmentTest.write(new File(folder, "photo.jpg"), 5);
        FolderActivity.loadFolder(activity, folder.getPath());
        assertEquals(1, item("photo.jpg").type);
    }
}
