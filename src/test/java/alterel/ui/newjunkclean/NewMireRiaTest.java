package alterel.ui.newjunkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import alterel.ui.TestApps;
import alterel.ui.clean.CleanActivityTest;

import app.common.MediaItem;

import com.welsalor.alteRel.R;

import java.io.File;
import java.util.Arrays;

import model.AppGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import scan.ScanHolder;

@RunWith(RobolectricTestRunner.class)
public class NewMireRiaTest {

    @Test
    public void groupsExpandAndCleanDeletesFromTheirOwnLists() throws Exception {
        MediaItem tmp = CleanActivityTest.file("cache/a.tmp", 7);
        MediaItem ad = CleanActivityTest.file("ads/banner.dat", 0);
        MediaItem big = CleanActivityTest.file("Movies/keep.mp4", 2);
        MediaItem pkg = new MediaItem();
        pkg.title = "com.example.app";
        pkg.mimeType = "Example";
        pkg.tags.add(CleanActivityTest.file("Android/data/com.example.app/cache/c.bin", 0));
        pkg.position = 64;
        ScanHolder.state.tempFiles.clear();
        ScanHolder.state.tempFiles.add(tmp);
        ScanHolder.state.matchedFiles.clear();
        ScanHolder.state.matchedFiles.add(ad);
        ScanHolder.state.dataCacheGroups.clear();
        ScanHolder.state.dataCacheGroups.add(pkg);
        ScanHolder.state.matchedGroups.clear();
        ScanHolder.state.largeFiles.clear();
        ScanHolder.state.largeFiles.add(big);

        NewMireRia activity = Robolectric.buildActivity(NewMireRia.class).setup().get();
        assertEquals(5, activity.adapter.groups.size());
        assertEquals(5, activity.adapter.getItemCount());
        assertEquals("192.00", activity.totalSizeView.getText().toString());

        AppGroup temp = activity.adapter.groups.get(2);
        assertEquals(3, temp.category);
        activity.adapter.groups.get(2).expanded = true;
        activity.adapter.positions.clear();
        assertEquals(6, activity.adapter.getItemCount());
        assertEquals(1, activity.adapter.getItemViewType(3));

        activity.findViewById(R.id.junk_clean_delet_button).performClick();
        activity.scanThread.join(5000);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(tmp.title).exists());
        assertFalse(new File(ad.title).exists());
        assertFalse(new File(((MediaItem) pkg.tags.get(0)).title).exists());
        assertTrue(ScanHolder.state.tempFiles.isEmpty());
        assertTrue(ScanHolder.state.matchedFiles.isEmpty());
        assertTrue(ScanHolder.state.dataCacheGroups.isEmpty());
        assertEquals(Arrays.asList(big), ScanHolder.state.largeFiles);
        assertTrue(new File(big.title).exists());
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void pinnedHeaderCoversTheWholeFirstGroupRow() throws Exception {
        ScanHolder.state.dataCacheGroups.clear();
        NewMireRia activity = Robolectric.buildActivity(NewMireRia.class).setup().get();
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 480, 800);
        activity.recyclerView.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        View firstRow = activity.recyclerView.getChildAt(0);
        boolean expanded = activity.adapter.groups.get(0).expanded;

        // a tap on the lower part of the first group's title row lands on the pinned header drawn over it
        float y = firstRow.getHeight() * 0.85f;
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, y, 0));
        assertEquals(!expanded, activity.adapter.groups.get(0).expanded);
    }
}
