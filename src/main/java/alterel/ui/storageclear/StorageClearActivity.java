/*
 * Shows five storage categories as rows: pictures, videos, empty folders, APKs and big files. The
 * picture and video rows open StoragePicActivity, and the other three open StorageCommonActivity.
 * Both media loaders get this activity as their observer. onScanResultReady stores picture and
 * video results and scanned flags in the shared CleanDataStore.state and refreshes the list. Rows
 * also refresh on every EventBus Tag message and on resume. onCreate starts ScanService when the
 * last scan is over 30 minutes old or nothing has been found yet, unless a scan is already
 * running. onDestroy cancels and destroys both loaders and unregisters from EventBus.
 */
package alterel.ui.storageclear;

import app.common.PermissionUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import alterel.base.App;
import alterel.base.BaseActivity;
import alterel.loader.PicLoader;
import alterel.loader.VideoLoader;
import alterel.service.ScanService;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import store.CleanDataStore;
import store.CleanScanState;

import org.greenrobot.eventbus.ThreadMode;

import storage.StorageType;

import app.media.StorageEventListener;

import app.model.Tag;

import app.storage.FinishClickListener;
import app.storage.StorageItem;

public final class StorageClearActivity extends BaseActivity implements StorageEventListener {

    public static final int DEFAULT_TAB = 0;
    /**
     * Maps view ids to views found once by getCachedView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public StorageClearAdapter adapter;
    /**
     * The picture loader uses id 0 and the video loader this id. Distinct ids let LoaderManager
     * keep both loaders.
     */
    public final int loaderId = 1;
    public final PicLoader picLoader = new PicLoader(this);
    public final VideoLoader videoLoader = new VideoLoader(this);

    /**
     * A missing id returns null and is not cached, so later calls look it up again.
     */
    public final View getCachedView(final int id) {
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }


    /**
     * Branches on the enum's declaration position. Position 0 stores results under PIC and
     * position 1 under VIDEO. Any other type stores nothing but still refreshes the adapter.
     */
    public final void onScanResultReady(StorageType type, ArrayList results) {
        CleanScanState state;
        switch (type.ordinal()) {
            case 0:
                state = CleanDataStore.state;
                state.picScanned = true;
                state.results.put(StorageType.PIC, results);
                break;
            case 1:
                state = CleanDataStore.state;
                state.videoScanned = true;
                state.results.put(StorageType.VIDEO, results);
                break;
        }

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.storage_clear_activity);
        RelativeLayout titleBar = (RelativeLayout) this.findViewById(R.id.title_bar);
        // Offsets the title bar by the status bar height, since the next call makes the status bar
        // transparent and the content draws beneath it.
        UpgradeUtils.setViewMargins(titleBar, UpgradeUtils.getStatusBarHeight(this), 0);
        UpgradeUtils.setTransparentStatusBar(this);
        ((TextView) getCachedView(R.id.title_bar_text))
                .setText(this.getString(R.string.storage_clean));
        ((ImageView) getCachedView(R.id.back))
                .setOnClickListener(new FinishClickListener(this, 0));

        ArrayList list = new ArrayList();

        StorageItem picItem = new StorageItem();
        String string = this.getString(R.string.storage_pic);
        picItem.title = string;
        picItem.content = "";
        picItem.type = StorageType.PIC;
        picItem.iconRes = R.drawable.storage_pic;
        picItem.intent = new Intent(this, StoragePicActivity.class);

        StorageItem videoItem = new StorageItem();
        string = this.getString(R.string.storage_video);
        videoItem.title = string;
        videoItem.content = "";
        videoItem.type = StorageType.VIDEO;
        videoItem.iconRes = R.drawable.storage_video;
        videoItem.intent = new Intent(this, StoragePicActivity.class);

        StorageItem nullDirItem = new StorageItem();
        string = this.getString(R.string.storage_null_dir);
        nullDirItem.title = string;
        string = this.getString(R.string.storage_null_dir_content);
        nullDirItem.content = string;
        nullDirItem.type = StorageType.NULLDIRE;
        nullDirItem.iconRes = R.drawable.storage_nulldir;
        nullDirItem.intent = new Intent(this, StorageCommonActivity.class);

        StorageItem appItem = new StorageItem();
        string = this.getString(R.string.storage_app);
        appItem.title = string;
        string = this.getString(R.string.storage_app_content);
        appItem.content = string;
        appItem.type = StorageType.APK;
        appItem.iconRes = R.drawable.junk_apk_cache;
        appItem.intent = new Intent(this, StorageCommonActivity.class);

        StorageItem bigFileItem = new StorageItem();
        string = this.getString(R.string.storage_big_file);
        bigFileItem.title = string;
        string = this.getString(R.string.storage_big_file_content);
        bigFileItem.content = string;
        bigFileItem.type = StorageType.BIGFILE;
        bigFileItem.iconRes = R.drawable.junk_log_cache;
        bigFileItem.intent = new Intent(this, StorageCommonActivity.class);

        // Insertion order fixes the row order on screen.
        list.add(picItem);
        list.add(videoItem);
        list.add(nullDirItem);
        list.add(appItem);
        list.add(bigFileItem);
        this.adapter = new StorageClearAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        int recyclerId = R.id.storage_clear_recyclerview;
        ((RecyclerView) getCachedView(recyclerId)).setLayoutManager(layoutManager);
        ((RecyclerView) getCachedView(recyclerId)).setHasFixedSize(true);
        ((RecyclerView) getCachedView(recyclerId)).setNestedScrollingEnabled(false);
        ((RecyclerView) getCachedView(recyclerId)).setAdapter(this.adapter);
        RecyclerView.Adapter temp;
        // Returns the adapter set just above, so this notify redraws it once with the initial
        // list.
        temp = ((RecyclerView) getCachedView(recyclerId)).getAdapter();
        if ((temp) != null) {
            temp.notifyDataSetChanged();
        }

        this.picLoader.observer = this;
        this.videoLoader.observer = this;
        // Clears the scanned flags before the loaders start, so flags left from an earlier visit
        // are not shown as current.
        CleanScanState state = CleanDataStore.state;
        state.videoScanned = false;
        state.picScanned = false;
        // Without storage access neither loader starts, and both flags stay false.
        if (PermissionUtils.hasStorageAccess()) {
            LoaderManager.getInstance(this).initLoader(0, null, this.picLoader);
            LoaderManager.getInstance(this).initLoader(this.loaderId, null, this.videoLoader);
        }

        long thirtyMinutes = 1800000L;
        // The default of -1 makes the elapsed time huge when no scan was ever recorded, forcing a
        // rescan. Example: a scan 10 minutes ago with entries found does not rescan, while one 31
        // minutes ago does.
        long time = System.currentTimeMillis() - App.instance.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).getLong("SCAN_JUNK_TIME", -1L);
        // rescan when the last scan is stale or nothing has been found yet, unless a scan is running
        if ((time >= thirtyMinutes || state.entries.size() == 0) && !state.scanning) {
            this.startService(new Intent(this, ScanService.class));
        }

        // Registered last in onCreate and unregistered in onDestroy, so subscriptions match the
        // activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Loads are cancelled before their loaders are destroyed under the same ids used in
        // onCreate.
        UpgradeUtils.cancelLoad(this.picLoader);
        UpgradeUtils.cancelLoad(this.videoLoader);
        LoaderManager.getInstance(this).destroyLoader(0);
        LoaderManager.getInstance(this).destroyLoader(this.loaderId);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so touching the adapter here is allowed.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onGetMessage(Tag message) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Redraws the rows from the shared scan state whenever the screen comes back to the
     * foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }
}
