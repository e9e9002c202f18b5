package alterel.ui.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import alterel.loader.FakeMediaStore;
import alterel.ui.TestApps;
import alterel.ui.cleanfragment.CleanFragmentTest;

import app.common.CacheEntry;
import app.model.Tag;

import com.welsalor.alteRel.R;

import model.AppGroup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import store.AppDataStoreHolder;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    private static AppManagerFragment page(AppManagerActivity activity, int index) {
        activity.viewPager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return (AppManagerFragment) ((AppManagerAdapter) activity.viewPager.getAdapter()).getItem(index);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void installedAppsAreListedAndUninstalledOnePromptEach() throws Exception {
        TestApps.install("com.example.zeta", "Zeta", 0, 0);
        TestApps.install("com.example.alpha", "Alpha", 0, 0);
        TestApps.install("com.android.sys", "Sys", android.content.pm.ApplicationInfo.FLAG_SYSTEM, 0);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        AppManagerFragment fragment = page(activity, 0);
        TestApps.runUntil(() -> fragment.appAdapter.items != null);

        assertEquals(2, fragment.appAdapter.getItemCount());
        assertEquals("Alpha", ((TextView) row(fragment.recyclerView, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("com.example.zeta", ((TextView) row(fragment.recyclerView, 1).findViewById(R.id.content)).getText().toString());

        row(fragment.recyclerView, 0).performClick();
        row(fragment.recyclerView, 1).performClick();
        fragment.appButton.performClick();
        // getNextStartedActivity hands back the latest start first; the code walks the selection last to first
        Intent last = shadowOf(activity).getNextStartedActivity();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, first.getAction());
        assertEquals("package:com.example.zeta", first.getData().toString());
        assertEquals("package:com.example.alpha", last.getData().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void apkFilesAreGroupedInstalledAndDeleted() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/game.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[64]);
        }
        CleanFragmentTest.grantStorage();
        FakeMediaStore.install();
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        AppManagerFragment fragment = page(activity, 1);
        // the page's own loader finds no rows; its "apk" is let through before the groups are handed over
        TestApps.runUntil(() -> fragment.progressView.getVisibility() == View.GONE);

        // what the APK loader hands over: the groups "已安装" / "未安装"
        CacheEntry entry = new CacheEntry();
        entry.name = "game";
        entry.key = apk.getPath();
        entry.path = apk.getPath();
        entry.label = "64 B";
        File otherApk = new File(apk.getParentFile(), "other.apk");
        otherApk.createNewFile();
        CacheEntry other = new CacheEntry();
        other.name = "other";
        other.key = otherApk.getPath();
        other.path = otherApk.getPath();
        AppGroup installed = new AppGroup();
        installed.title = "已安装";
        installed.expanded = true;
        AppGroup notInstalled = new AppGroup();
        notInstalled.title = "未安装";
        notInstalled.expanded = true;
        notInstalled.items.add(entry);
        notInstalled.items.add(other);
        AppDataStoreHolder.store.setApps(new ArrayList<>(Arrays.asList(installed, notInstalled)));
        EventBus.getDefault().post(new Tag("apk"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, fragment.apkAdapter.getItemCount());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        assertEquals("未安装", ((TextView) row(fragment.recyclerView, 1).findViewById(R.id.title)).getText().toString());
        row(fragment.recyclerView, 2).performClick();
        assertTrue(fragment.apkAdapter.selectedItems.contains(entry));
        // select the whole group, then leave one out again: only the other one stays selected
        row(fragment.recyclerView, 1).performClick();
        row(fragment.recyclerView, 2).performClick();
        assertFalse(fragment.apkAdapter.selectedItems.contains(entry));
        assertTrue(fragment.apkAdapter.selectedItems.contains(other));
        row(fragment.recyclerView, 2).performClick();

        fragment.apkInstallButton.performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.welsalor.alteRel.UpdateFileProvider", install.getData().getAuthority());

        fragment.apkDeleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.runUntil(() -> notInstalled.items.isEmpty());
        assertFalse(apk.exists());
        assertFalse(otherApk.exists());
        assertTrue(fragment.apkAdapter.selectedItems.isEmpty());
        assertEquals(2, fragment.apkAdapter.getItemCount());
    }
}
