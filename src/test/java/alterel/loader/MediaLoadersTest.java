package alterel.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import alterel.ui.TestApps;

import app.common.ByteSize;
import app.common.CacheEntry;
import app.model.NamedEntry;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.SpecialDataStore;

@RunWith(RobolectricTestRunner.class)
public class MediaLoadersTest {
    private File root;
    private FragmentActivity activity;

    static File file(File dir, String path, long length) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    @Before
    public void storage() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        FakeMediaStore.install();
        root = Environment.getExternalStorageDirectory();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void picturesAreGroupedByFolder() throws Exception {
        FakeMediaStore.add("images", 1, file(root, "DCIM/Camera/a.jpg", 10), "DCIM/Camera/", "Camera");
        FakeMediaStore.add("images", 2, file(root, "DCIM/Camera/b.jpg", 20), "DCIM/Camera/", "Camera");
        FakeMediaStore.add("images", 3, file(root, "Pictures/Shots/c.png", 30), "Pictures/Shots/", "Shots");
        FakeMediaStore.add("video", 4, file(root, "Movies/d.mp4", 40), "Movies/", "Movies");
        List<ArrayList> found = new ArrayList<>();
        PicLoader loader = new PicLoader(activity);
        loader.observer = (type, results) -> found.add(results);
        LoaderManager.getInstance(activity).initLoader(0, null, loader);
        TestApps.runUntil(() -> !found.isEmpty());

        List<NamedEntry> folders = found.get(0);
        assertEquals(2, folders.size());
        NamedEntry camera = folders.get(0).key.equals("DCIM/Camera/") ? folders.get(0) : folders.get(1);
        assertEquals("Camera", camera.label);
        assertEquals(2, camera.children.size());
        assertEquals(true, camera.children.contains("content://media/external/images/media/2"));
    }

    @Test
    public void documentsBecomeEntriesKeyedByPath() throws Exception {
        File note = file(root, "Documents/note.txt", 2048);
        FakeMediaStore.add("file", 1, note, "Documents/", "Documents");
        FakeMediaStore.add("file", 2, file(root, "Documents/sheet.xlsx", 4096), "Documents/", "Documents");
        FakeMediaStore.add("file", 3, file(root, "DCIM/a.jpg", 10), "DCIM/", "DCIM");
        SpecialDataStore.store.setItems(new ArrayList<>());
        LoaderManager.getInstance(activity).initLoader(1, null, new DocLoader(activity));
        TestApps.runUntil(() -> SpecialDataStore.store.getItems().size() == 2);

        List<CacheEntry> items = SpecialDataStore.store.getItems();
        assertEquals(2, items.size());
        CacheEntry entry = note.getPath().equals(items.get(0).key) ? items.get(0) : items.get(1);
        assertEquals(note.getPath(), entry.key);
        assertEquals("note.txt", entry.name);
        assertEquals(2048, entry.size);
        assertEquals(ByteSize.formatSize(2048.0), entry.label);
    }

    @Test
    public void aNullCursorIsIgnored() {
        Context app = RuntimeEnvironment.getApplication();
        new DocLoader(app).onLoadFinished(new Loader<>(app), null);
        new ZipLoader(app).onLoadFinished(new Loader<>(app), null);
        new MusicLoader(app).onLoadFinished(new Loader<>(app), null);
    }
}
