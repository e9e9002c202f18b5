package alterel.ui.storageclear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import alterel.ui.TestApps;

import app.common.CacheEntry;

import com.welsalor.alteRel.R;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import storage.StorageType;
import store.CleanDataStore;

@RunWith(RobolectricTestRunner.class)
public class StorageCommonActivityTest {

    static CacheEntry entry(File file) {
        CacheEntry entry = new CacheEntry();
        entry.key = file.getPath();
        entry.name = file.getName();
        entry.size = file.length();
        return entry;
    }

    @Test
    public void selectAllAndDeleteRemovesTheBigFiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File one = StorageClearActivityTest.file(root, "Movies/one.mkv", 11L * 1024 * 1024);
        File two = StorageClearActivityTest.file(root, "Download/two.iso", 12L * 1024 * 1024);
        ArrayList<CacheEntry> list = new ArrayList<>();
        list.add(entry(one));
        list.add(entry(two));
        CleanDataStore.state.entries.put(StorageType.BIGFILE, list);

        StorageCommonActivity activity = Robolectric.buildActivity(StorageCommonActivity.class,
                new Intent().putExtra("title", "大文件")).setup().get();
        assertEquals(2, activity.adapter.getItemCount());
        activity.findViewById(R.id.delet_select).performClick();
        assertEquals(2, activity.adapter.selectedItems.size());
        activity.findViewById(R.id.clean_delet_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.runUntil(() -> activity.adapter.getItemCount() == 0);

        assertFalse(one.exists());
        assertFalse(two.exists());
        assertTrue(activity.adapter.selectedItems.isEmpty());
        assertTrue(CleanDataStore.state.getItems(StorageType.BIGFILE).isEmpty());
    }
}
