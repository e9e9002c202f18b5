package alterel.ui.cleanfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import alterel.http.bean.MatcherBean;
import alterel.ui.TestApps;
import alterel.ui.main.MainActivity;
import alterel.ui.toolfragment.ToolFragmentTest;

import app.common.MediaItem;
import app.upgrade.util.UpgradeUtils;

import backend.BackendServer;

import com.welsalor.alteRel.R;


import filetype.FileTypeItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import scan.ScanHolder;

@RunWith(RobolectricTestRunner.class)
public class CleanFragmentTest {
    private File root;

    public static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    /** Storage access as the app needs it: all-files access and the runtime permissions. */
    public static void grantStorage() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Before
    public void files() throws IOException {
        grantStorage();
        root = Environment.getExternalStorageDirectory();
        write(new File(root, "logs/app.log"), 100);
        write(new File(root, "tmp/a.tmp"), 200);
        write(new File(root, "Download/tool.apk"), 300);
        write(new File(root, "Documents/note.txt"), 10);
        write(new File(root, "DCIM/one/a.jpg"), 50);
        write(new File(root, "Pictures/two/b.png"), 60);
        new File(root, "Movies").mkdirs();
        try (RandomAccessFile big = new RandomAccessFile(new File(root, "Movies/big.bin"), "rw")) {
            big.setLength(10L * 1024 * 1024 + 1);
        }
    }

    private CleanFragment open() {
        AppCompatActivity activity = Robolectric.buildActivity(ToolFragmentTest.Host.class).setup().get();
        CleanFragment fragment = new CleanFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The rules as the app gets them: MainActivity syncs them from the backend, here pointed at the test's storage. */
    private void syncRules() throws Exception {
        BackendServer server = new BackendServer(URI.create(UpgradeUtils.baseUrl).getPort(), root.getPath());
        server.start();
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("sp_settings", Context.MODE_PRIVATE).edit()
                    .putBoolean("scan_when_start", false).commit();
            Robolectric.buildActivity(MainActivity.class).setup();
            MatcherBean probe = new MatcherBean();
            probe.setPath(new File(root, "baidu/tempdata").getPath());
            TestApps.runUntil(() -> ScanHolder.state.matchers.contains(probe));
        } finally {
            server.stop();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("scan_when_start", true).commit();
    }

    @Test
    public void scanOnOpenFillsTheTilesAndMatchesTheRules() throws Exception {
        write(new File(root, "baidu/tempdata/t.dat"), 40);
        write(new File(root, "DCIM/.thumbnails/th.dat"), 30);
        write(new File(root, "readme.txt"), 5);
        write(new File(root, "shot.png"), 7);
        syncRules();
        CleanFragment fragment = open();
        TestApps.runUntil(() -> !ScanHolder.state.storageScanning && !ScanHolder.state.dataScanning
                && fragment.typeTemp.count > 0 && fragment.typeApk.count > 0 && fragment.typeDocument.count > 0
                && fragment.typePic.count > 0 && fragment.typeBigFile.count > 0);
        assertCount(fragment.typeTemp, 2, 300);
        assertCount(fragment.typeApk, 1, 300);
        assertCount(fragment.typeDocument, 2, 15);
        assertCount(fragment.typePic, 3, 117);
        assertEquals(1, fragment.typeBigFile.count);
        assertTrue(((TextView) fragment.getView().findViewById(R.id.size_title)).getText().length() > 0);
        assertEquals(1, ScanHolder.state.matchedFiles.size());
        assertEquals(30, ScanHolder.state.matchedFilesSize);
        assertEquals("com.baidu.searchbox", ((MediaItem) ScanHolder.state.matchedGroups.get(0)).title);
        assertEquals(40, ScanHolder.state.matchedGroupsSize);
    }

    @Test
    public void androidDataBytesCountOnce() throws Exception {
        // Robolectric's storage folder is named external-cache, which would make every path a cache path
        File sdcard = new File(RuntimeEnvironment.getApplication().getFilesDir().getParentFile(), "sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        File data = new File(sdcard, "Android/\u200bdata");
        write(new File(data, "com.a/cache/sub/a.dat"), 256);
        write(new File(data, "com.a/cache/sub/deep/b.dat"), 512);
        write(new File(data, "com.b/cache/x.dat"), 64);
        write(new File(data, "com.b/cache/s/y.dat"), 128);
        write(new File(data, "com.b/files/keep.dat"), 1000);
        UpgradeUtils.setScanAndroidData(true);
        CleanFragment fragment = open();
        TestApps.runUntil(() -> !ScanHolder.state.storageScanning && !ScanHolder.state.dataScanning
                && ScanHolder.state.dataCacheGroups.size() == 2);
        long[] sizes = new long[2];
        for (Object o : ScanHolder.state.dataCacheGroups) {
            MediaItem group = (MediaItem) o;
            sizes[group.title.equals("com.a") ? 0 : 1] = group.position;
        }
        assertEquals(768, sizes[0]);
        assertEquals(192, sizes[1]);
        assertEquals(960, ScanHolder.state.dataCacheSize);
    }

    private static void assertCount(FileTypeItem item, int count, long size) {
        assertEquals(item.label, count, item.count);
        assertEquals(item.label, size, item.size);
    }

    @Test
    public void settingsPopupSavesScanOnStartAndMode() {
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_settings", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("scan_when_start", false).commit();
        CleanFragment fragment = open();
        assertFalse(ScanHolder.state.storageScanning);
        fragment.getView().findViewById(R.id.app_settings).performClick();
        assertTrue(fragment.filterPopup.isShowing());
        ((CheckBox) fragment.filterPopup.getContentView().findViewById(R.id.scan_when_start)).performClick();
        ((RadioButton) fragment.filterPopup.getContentView().findViewById(R.id.scan_deeper)).performClick();
        assertTrue(prefs.getBoolean("scan_when_start", false));
        assertFalse(prefs.getBoolean("scan_faster", true));

        // Android 14+: the Android/data switch turns the setting on without a folder grant.
        fragment.getView().findViewById(R.id.slide).performClick();
        assertTrue(app.upgrade.util.UpgradeUtils.isScanAndroidDataEnabled());
    }
}
