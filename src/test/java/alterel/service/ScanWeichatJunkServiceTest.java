package alterel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import alterel.ui.TestApps;

import app.common.MediaItem;
import app.model.SelectionLists;
import app.model.Tag;
import files.FileType;
import groups.FileGroups;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanWeichatJunkServiceTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final List<String> tags = new ArrayList<>();

    @Subscribe
    public void onTag(Tag tag) {
        tags.add(tag.value);
    }

    private static File make(String path, long ageMs) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        file.setLastModified(System.currentTimeMillis() - ageMs);
        return file;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        FileGroups.instance.files.clear();
        for (FileType type : FileType.values()) {
            FileGroups.instance.selections.put(type, new SelectionLists());
        }
    }

    @Test
    public void onlyTypedFilesOfTheWeChatFoldersAreFiledByAge() throws Exception {
        EventBus.getDefault().register(this);
        make("tencent/MicroMsg/WeiXin/new.jpg", DAY);
        make("tencent/MicroMsg/WeiXin/old.mp4", 400 * DAY);
        make("Download/WeiXin/month.txt", 20 * DAY);
        make("tencent/MicroMsg/abc/image2/3f/noextension", DAY);
        make("tencent/MicroMsg/Download/setup.apk", DAY);
        make("DCIM/other.jpg", DAY);

        // a start while a scan runs does nothing
        FileGroups.instance.scanning = true;
        Robolectric.buildService(ScanWeichatJunkService.class).create().startCommand(0, 1);
        Thread.sleep(200);
        assertTrue(tags.isEmpty() && FileGroups.instance.files.isEmpty());
        FileGroups.instance.scanning = false;

        Robolectric.buildService(ScanWeichatJunkService.class).create().startCommand(0, 2);
        TestApps.runUntil(() -> !FileGroups.instance.scanning);

        assertEquals(3, FileGroups.instance.files.size());
        assertEquals("new.jpg", ((MediaItem) FileGroups.groupsFor(FileType.PIC).week.get(0)).album);
        assertEquals(1, FileGroups.groupsFor(FileType.VIDEO).early.size());
        assertEquals(1, FileGroups.groupsFor(FileType.DOC).halfyear.size());
        assertTrue(FileGroups.instance.isDone(FileType.PIC) && FileGroups.instance.isDone(FileType.DOC));
        assertEquals("[SCAN_WEICHAT]", tags.toString());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("sp_settings", Context.MODE_PRIVATE)
                .getLong("SCAN_WEICHAT_JUNK_TIME", -1) > 0);
    }
}
