package alterel.ui.storageclear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alterel.loader.FakeMediaStore;
import alterel.service.ScanService;
import alterel.ui.TestApps;
import alterel.ui.cleanfragment.CleanFragmentTest;

import app.common.ByteSize;
import app.common.CacheEntry;

import com.welsalor.alteRel.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.StorageType;
import store.CleanDataStore;
import store.CleanScanState;

@RunWith(RobolectricTestRunner.class)
public class StorageClearActivityTest {
    private File root;

    public static File file(File dir, String path, long length) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Before
    public void storage() {
        CleanFragmentTest.grantStorage();
        FakeMediaStore.install();
        root = Environment.getExternalStorageDirectory();
        CleanScanState state = CleanDataStore.state;
        state.entries.clear();
        state.results.clear();
        state.fileScanned = false;
        state.scanning = false;
        state.picScanned = state.videoScanned = false; // an earlier test's activity stays registered for "load_success"
    }

    @Test
    public void scanServiceFindsEmptyFoldersAndBigFiles() throws Exception {
        File big = file(root, "Movies/big.mp4", 11L * 1024 * 1024);
        file(root, "Notes/small.txt", 100);
        File empty = new File(root, "Empty/inner");
        empty.mkdirs();

        Robolectric.buildService(ScanService.class).create().startCommand(0, 1);
        TestApps.runUntil(() -> CleanDataStore.state.fileScanned);

        CleanScanState state = CleanDataStore.state;
        assertEquals(1, state.getItems(StorageType.BIGFILE).size());
        assertEquals(big.getPath(), state.getItems(StorageType.BIGFILE).get(0).key);
        assertEquals(empty.getPath(), state.getItems(StorageType.NULLDIRE).get(0).key);
        assertTrue(!state.scanning);
    }

    @Test
    public void menuShowsCountsAndSizesAndOpensTheBigFiles() throws Exception {
        FakeMediaStore.add("images", 1, file(root, "DCIM/Camera/a.jpg", 500), "DCIM/Camera/", "Camera");
        FakeMediaStore.add("images", 2, file(root, "DCIM/Camera/b.jpg", 700), "DCIM/Camera/", "Camera");
        File big = file(root, "Movies/big.mp4", 11L * 1024 * 1024);
        CacheEntry entry = new CacheEntry();
        entry.key = big.getPath();
        entry.name = big.getName();
        entry.size = big.length();
        ArrayList<CacheEntry> bigFiles = new ArrayList<>();
        bigFiles.add(entry);
        CleanDataStore.state.entries.put(StorageType.BIGFILE, bigFiles);
        CleanDataStore.state.fileScanned = true;
        CleanDataStore.state.scanning = true;

        StorageClearActivity activity = Robolectric.buildActivity(StorageClearActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.storage_clear_recyclerview);
        TestApps.runUntil(() -> CleanDataStore.state.picScanned && CleanDataStore.state.videoScanned);
        TestApps.runUntil(() -> {
            layout(list);
            return "2张".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.storage_text_size)).getText());
        });

        assertEquals("2张", ((TextView) list.getChildAt(0).findViewById(R.id.storage_text_size)).getText().toString());
        assertEquals(2, CleanDataStore.state.getData(StorageType.PIC).get(0).children.size());
        TextView bigSize = list.getChildAt(4).findViewById(R.id.storage_text_size);
        TestApps.runUntil(() -> ByteSize.formatSize(big.length()).contentEquals(bigSize.getText()));
        assertEquals(ByteSize.formatSize(big.length()), bigSize.getText().toString());

        layout(list); // the window's own frames lay the list out at screen height, leaving row 4 unattached
        list.getChildAt(4).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorageCommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("大文件", next.getStringExtra("title"));
    }
}
