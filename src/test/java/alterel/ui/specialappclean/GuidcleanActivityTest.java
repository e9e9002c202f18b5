package alterel.ui.specialappclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alterel.service.ScanWeichatJunkService;
import alterel.ui.TestApps;
import alterel.ui.specialappclean.commonone.CommonOneActivity;

import app.model.SelectionLists;
import files.FileType;
import groups.FileGroups;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GuidcleanActivityTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static File make(String path, int bytes, long ageMs) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        file.setLastModified(System.currentTimeMillis() - ageMs);
        return file;
    }

    /** Opens the WeChat clean and runs the scan service it asks for to its end. */
    public static GuidcleanActivity openAndScan() throws InterruptedException {
        GuidcleanActivity activity = Robolectric.buildActivity(GuidcleanActivity.class,
                new Intent().putExtra("key", "weichat")).setup().get();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ScanWeichatJunkService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ScanWeichatJunkService.class, service).create().startCommand(0, 1);
        TestApps.runUntil(() -> !FileGroups.instance.scanning);
        return activity;
    }

    public static View row(GuidcleanActivity activity, int position) {
        RecyclerView list = activity.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @After
    public void tearDown() {
        FileGroups.instance.files.clear();
        for (FileType type : FileType.values()) {
            FileGroups.instance.selections.put(type, new SelectionLists());
        }
        FileGroups.instance.firstScanDone = FileGroups.instance.secondScanDone = FileGroups.instance.thirdScanDone
                = FileGroups.instance.fourthScanDone = FileGroups.instance.fifthScanDone = false;
    }

    @Test
    public void scanFillsRowsFromWeChatFolders() throws Exception {
        make("tencent/MicroMsg/WeiXin/a.jpg", 1024, DAY);
        make("Pictures/WeiXin/b.png", 2048, 10 * DAY);
        make("Android/data/com.tencent.mm/MicroMsg/abc/voice2/v.amr", 300, DAY);
        make("Download/WeiXin/report.pdf", 5000, 100 * DAY);
        make("DCIM/Camera/notwechat.jpg", 4096, DAY);

        GuidcleanActivity activity = openAndScan();
        TestApps.runUntil(() -> "3.00 KB".equals(sizeText(activity, 0)) && "300.00 B".equals(sizeText(activity, 1)));

        assertEquals("微信清理", ((TextView) activity.findViewById(com.welsalor.alteRel.R.id.title_bar_text)).getText().toString());
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("聊天图片", ((TextView) row(activity, 0).findViewById(com.welsalor.alteRel.R.id.storage_text_title)).getText().toString());
        assertEquals("3.00 KB", sizeText(activity, 0));
        // the video row has no files: it shows the "already clean" layout
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(com.welsalor.alteRel.R.id.already_clean).getVisibility());
        // the audio row (a voice file under Android/data/com.tencent.mm) shows its size
        assertEquals("300.00 B", sizeText(activity, 1));

        row(activity, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonOneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("聊天图片", next.getStringExtra("title"));
        assertEquals(FileType.PIC, next.getSerializableExtra("type"));
    }

    @Test
    public void rowOfATypeStillScanningOpensNothing() throws Exception {
        FileGroups.instance.scanning = true;
        try {
            GuidcleanActivity activity = Robolectric.buildActivity(GuidcleanActivity.class,
                    new Intent().putExtra("key", "weichat")).setup().get();
            // a scan is running: no second one is started
            assertNull(shadowOf(activity).getNextStartedService());
            row(activity, 0).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("数据还在加载中，请稍候", ShadowToast.getTextOfLatestToast());
        } finally {
            FileGroups.instance.scanning = false;
        }
    }

    @Test
    public void recentScanWithResultsIsNotRepeated() throws Exception {
        make("tencent/MicroMsg/WeiXin/a.jpg", 10, DAY);
        openAndScan();
        GuidcleanActivity again = Robolectric.buildActivity(GuidcleanActivity.class,
                new Intent().putExtra("key", "weichat")).setup().get();
        assertNull(shadowOf(again).getNextStartedService());
        assertFalse(FileGroups.instance.files.isEmpty());
    }

    private static String sizeText(GuidcleanActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(com.welsalor.alteRel.R.id.storage_text_size)).getText().toString();
    }

}
