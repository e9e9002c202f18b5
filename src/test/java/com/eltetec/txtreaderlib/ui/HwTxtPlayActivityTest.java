package com.eltetec.txtreaderlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.reader.layout.Page;

import com.eltetec.txtreaderlib.main.TxtReaderView;
import com.eltetec.txtreaderlib.utils.FileCharsetDetector;
import com.welsalor.alteRel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import reader.ReaderPrefs;

@RunWith(RobolectricTestRunner.class)
public class HwTxtPlayActivityTest {

    /** 40 lines of numbered Chinese text, each its own paragraph; far more than one page. */
    private static String text() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            sb.append("第").append(i).append("行：春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。\n");
        }
        return sb.toString();
    }

    private static File write(String name, byte[] bom, String text, String charset) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bom);
            out.write(text.getBytes(Charset.forName(charset)));
        }
        return file;
    }

    private static HwTxtPlayActivity open(File file) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // As CleanActivity and FolderActivity open a .txt item.
        ReaderPrefs.save(context, Boolean.FALSE);
        Intent intent = new Intent(context, HwTxtPlayActivity.class).putExtra("FilePath", file.getPath());
        ActivityController<HwTxtPlayActivity> controller = Robolectric.buildActivity(HwTxtPlayActivity.class, intent).setup();
        HwTxtPlayActivity activity = controller.get();
        for (int i = 0; i < 200 && activity.txtReaderView.getCurrentPage() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String pageText(Page page) {
        return page.toString().replace("\r\n", "");
    }

    private static void tap(TxtReaderView view, float x) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 100, 0));
    }

    /** Opens the file and pages forward and back by taps; the pages are the file's text in order. */
    private static void readsInPages(File file, String charset) throws Exception {
        HwTxtPlayActivity activity = open(file);
        TxtReaderView view = activity.txtReaderView;
        assertEquals(file.getName(), ((TextView) activity.findViewById(R.id.txtReader_menu_title)).getText().toString());
        assertEquals(charset, view.getTxtReaderContext().charset);
        String all = text().replace("\n", "");
        String first = pageText(view.getCurrentPage());
        assertTrue(first.length() > 10 && all.startsWith(first));
        assertFalse(view.getTxtReaderContext().getPrefs().verticalMode);

        tap(view, view.getWidth() * 0.9f);
        String second = pageText(view.getCurrentPage());
        assertTrue(all.startsWith(first + second));
        assertNotNull(view.getTxtReaderContext().bitmaps.pageBitmaps[1]);

        tap(view, view.getWidth() * 0.1f);
        assertEquals(first, pageText(view.getCurrentPage()));
    }

    @Test
    public void gbkFileIsDecodedAndPaged() throws Exception {
        File file = write("gbk.txt", new byte[0], text(), "GBK");
        assertEquals("GBK", FileCharsetDetector.detect(file));
        readsInPages(file, "GBK");
    }

    @Test
    public void utf8BomFileIsDecodedAndPaged() throws Exception {
        readsInPages(write("bom8.txt", new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, text(), "UTF-8"), "UTF-8");
    }

    @Test
    public void utf16BomFileIsDecoded() throws Exception {
        File file = write("bom16.log", new byte[]{(byte) 0xFF, (byte) 0xFE}, text(), "UTF-16LE");
        assertEquals("UTF-16LE", FileCharsetDetector.detect(file));
    }

    @Test
    public void utf8WithoutBomIsDetected() throws Exception {
        assertEquals("UTF-8", FileCharsetDetector.detect(write("plain8.txt", new byte[0], text(), "UTF-8")));
    }

    @Test
    public void boldIsSavedAndReadBack() throws Exception {
        HwTxtPlayActivity activity = open(write("bold.txt", new byte[0], text(), "GBK"));
        activity.findViewById(R.id.txtRead_menu_textSetting1_bold).performClick();
        assertTrue(activity.findViewById(R.id.txtRead_menu_textSetting1_bold).isSelected());
        // A second open reads the setting back from the "TxtConfig" prefs.
        HwTxtPlayActivity again = open(write("bold2.txt", new byte[0], text(), "GBK"));
        assertTrue(again.txtReaderView.getTxtReaderContext().getPrefs().bold);
    }

    @Test
    public void missingFileShowsToast() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, HwTxtPlayActivity.class).putExtra("FilePath", "/nope/missing.txt");
        HwTxtPlayActivity activity = Robolectric.buildActivity(HwTxtPlayActivity.class, intent).setup().get();
        assertFalse(activity.fileExist);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }
}
