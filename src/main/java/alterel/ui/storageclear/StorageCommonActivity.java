/*
 * Shows one of three scanned lists: empty folders, APKs or big files. It picks the list by
 * comparing the "title" intent extra with the matching string resources and swaps that list into
 * the adapter. A footer shows the selected size and count together with a select-all icon. The
 * select-all frame and the delete button both use CommonStorageClickListener, with 0 and 1
 * respectively. The activity is passed to the adapter as its StorageCallback. getDialog exposes
 * loadingDialog, which is never assigned in this class.
 */
package alterel.ui.storageclear;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import alterel.base.BaseActivity;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.Job;

import store.CleanDataStore;
import store.CleanScanState;

import storage.StorageType;

import app.storage.CommonStorageClickListener;
import app.storage.FinishClickListener;
import app.storage.StorageCallback;

public final class StorageCommonActivity extends BaseActivity implements StorageCallback {

    public static final int DEFAULT_INT = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public ProgressBar progressBar;
    public TextView sizeText;
    public Dialog loadingDialog;
    public Job loadingHelper;
    /**
     * Starts with an empty list; init replaces its data with the chosen category.
     */
    public final StorageCommonAdapter adapter = new StorageCommonAdapter(this, new ArrayList(), this);

    /**
     * A missing id returns null and is not cached, so later calls retry findViewById.
     */
    public final View getCachedView(int id) {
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

    public final void init() {
        RelativeLayout titleBar = (RelativeLayout) this.findViewById(R.id.title_bar);
        UpgradeUtils.setViewMargins(titleBar, UpgradeUtils.getStatusBarHeight(this), 0);
        UpgradeUtils.setTransparentStatusBar(this);
        Intent intent1 = this.getIntent();
        // The title is null when there is no intent or no extra; a title matching none of the
        // three strings leaves the adapter's empty list.
        String title = intent1 != null ? intent1.getStringExtra("title") : null;
        ((TextView) getCachedView(R.id.title_bar_text)).setText(title);
        ((ImageView) getCachedView(R.id.back))
                .setOnClickListener(new FinishClickListener(this, 1));
        ((FrameLayout) getCachedView(R.id.delet_select))
                .setOnClickListener(new CommonStorageClickListener(this, 0));
        CleanScanState state = CleanDataStore.state;
        // A null list from the store is replaced by an empty one below, so the adapter never
        // receives null data here.
        List list = state.getItems(StorageType.NULLDIRE);
        List appList = state.getItems(StorageType.APK);
        List logList = state.getItems(StorageType.BIGFILE);
        boolean isNullDir = UpgradeUtils.areEqual(title, getString(R.string.storage_null_dir));
        StorageCommonAdapter commonAdapter = this.adapter;
        if (isNullDir) {
            if (commonAdapter != null) {
                commonAdapter.data = (ArrayList) (list == null ? new ArrayList() : list);
            }
        } else if (UpgradeUtils.areEqual(title, getString(R.string.storage_app))) {
            if (commonAdapter != null) {
                commonAdapter.data = (ArrayList) (appList == null ? new ArrayList() : appList);
            }
        } else if (UpgradeUtils.areEqual(title, getString(R.string.storage_big_file)) && commonAdapter != null) {
            commonAdapter.data = (ArrayList) (logList == null ? new ArrayList() : logList);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        int recyclerId = R.id.storage_common_recyclerview;
        ((RecyclerView) getCachedView(recyclerId)).setLayoutManager(layoutManager);
        ((RecyclerView) getCachedView(recyclerId)).setHasFixedSize(true);
        ((RecyclerView) getCachedView(recyclerId)).setNestedScrollingEnabled(false);
        ((RecyclerView) getCachedView(recyclerId)).setAdapter(commonAdapter);
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }

        // Initial footer: no items, "0.00 B", select-all icon unchecked.
        this.updateFooter(0, "0.00 B", false);
        ((TextView) getCachedView(R.id.clean_delet_button))
                .setOnClickListener(new CommonStorageClickListener(this, 1));
    }

    public final Dialog getDialog() {
        return this.loadingDialog;
    }

    /**
     * isCheck only switches the select-all icon. The button text takes the size then the count,
     * e.g. ("1.20 MB", 3).
     */
    public final void updateFooter(int count, String size, boolean isCheck) {
        if (isCheck) {
            ((ImageView) getCachedView(R.id.delet_select_icon))
                    .setImageResource(R.drawable.storage_pic_select);
        } else {
            ((ImageView) getCachedView(R.id.delet_select_icon))
                    .setImageResource(R.drawable.storage_pic_unselect);
        }

        ((TextView) getCachedView(R.id.clean_delet_button)).setText(
                this.getString(R.string.storage_video_delet_button_text, new Object[]{size, count}));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init, because init looks up its views.
        setContentView(R.layout.storage_common_activity);
        this.init();
    }
}
