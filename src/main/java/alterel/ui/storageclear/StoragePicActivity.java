/*
 * Shows the stored picture or video entries from CleanDataStore in a three-column grid, with a
 * spinner of their labels and a delete bar. init runs from onCreate after the layout is set. It
 * reads the title extra to choose between the PIC and VIDEO lists, builds a StoragePicAdapter with
 * this activity as its PicSelectListener, and wires the spinner, grid, back arrow and two action
 * listeners. updateDeleteButton redraws the select-all icon and the delete text from a count and a
 * formatted size. Views are looked up through findCachedView, and coroutines use the scope behind
 * getCoroutineContext, which onDestroy passes on for cancelling.
 */
package alterel.ui.storageclear;

import kotlin.coroutines.CoroutineContext;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import app.model.NamedEntry;
import app.storage.FinishClickListener;
import app.storage.PicSelectListener;
import app.storage.StoragePicActionListener;
import app.storage.StoragePicSpinnerListener;

import alterel.base.BaseActivity;
import alterel.view.GridSpacingItemDecoration;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;


import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import store.CleanDataStore;

import storage.StorageType;

public final class StoragePicActivity extends BaseActivity implements PicSelectListener, CoroutineScope {
    public StoragePicAdapter adapter;

    /**
     * Created once per activity instance; getCoroutineContext exposes its context, so coroutines
     * launched with this activity as their scope share it.
     */
    public final CoroutineScope scope = UpgradeUtils.createScope();
    public Job storageController;
    public Dialog dialog;
    /**
     * Holds the title extra. Its text decides between picture and video modes in both init and
     * updateDeleteButton, so it must be set before updateDeleteButton runs.
     */
    public String title = "";
    public ProgressBar progressBar;
    public TextView statusText;
    /**
     * Maps view ids to the views found by findCachedView; entries last as long as the activity.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Used as the index for the select-all listener and as the starting selected count.
     */
    public static final int defaultIndex = 0;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public final void init() {

        RelativeLayout title_bar = findViewById(R.id.title_bar);
        UpgradeUtils.setViewMargins(title_bar, UpgradeUtils.getStatusBarHeight(this), 0);
        UpgradeUtils.setTransparentStatusBar(this);

        Intent intent = getIntent();
        // A missing intent or extra leaves null here. String.valueOf on the next line turns that
        // into the text "null", which does not equal the picture string, so the video branch is
        // taken.
        title = intent != null ? intent.getStringExtra("title") : null;
        title = String.valueOf(title);
        ((TextView) findCachedView(R.id.title_bar_text)).setText(title);

        ((ImageView) findCachedView(R.id.back)).setOnClickListener(new FinishClickListener(this, 2));
        List data = null;
        ArrayList spinnerDataSource = new ArrayList();
        // Only an exact match with the storage_pic string picks the picture list; any other title
        // shows videos.
        if (title.equals(getString(R.string.storage_pic))) {
            data = CleanDataStore.state.getData(StorageType.PIC);
            // With no data the method returns here, so the adapter stays null and the spinner,
            // grid and action buttons get no adapters or listeners.
            if (data == null) return;
            adapter = new StoragePicAdapter(this, data, this);
            // Reads the same PIC list again for the spinner, so spinner positions line up with
            // adapter positions; a null label shows as "null".
            for (NamedEntry pic : (List<NamedEntry>) CleanDataStore.state.getData(StorageType.PIC)) {
                spinnerDataSource.add(String.valueOf(pic.label));
            }
        } else {
            data = (List)CleanDataStore.state.getData(StorageType.VIDEO);
            if (data == null) return;
            adapter = new StoragePicAdapter(this, data, this);
            for (NamedEntry pic : (List<NamedEntry>) CleanDataStore.state.getData(StorageType.VIDEO)) {
                spinnerDataSource.add(String.valueOf(pic.label));
            }
        }

        ((Spinner)findCachedView(R.id.media_spinner)).setAdapter(new ArrayAdapter(this, R.layout.spinner_textview, (List)spinnerDataSource));
        ((Spinner)findCachedView(R.id.media_spinner)).setOnItemSelectedListener(new StoragePicSpinnerListener(this));

        // Three columns, matching the span count given to GridSpacingItemDecoration below, which
        // uses one dimension for both spacings.
        GridLayoutManager lm = new GridLayoutManager(this, 3);

        ((RecyclerView)findCachedView(R.id.storage_second_recyclerview)).setLayoutManager(lm);
        ((RecyclerView)findCachedView(R.id.storage_second_recyclerview)).setHasFixedSize(true);
        ((RecyclerView)findCachedView(R.id.storage_second_recyclerview)).setNestedScrollingEnabled(false);
        ((RecyclerView)findCachedView(R.id.storage_second_recyclerview)).setAdapter(this.adapter);
        ((RecyclerView)findCachedView(R.id.storage_second_recyclerview)).addItemDecoration(new GridSpacingItemDecoration(3, this.getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration), this.getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration)));
        // This local shadows the adapter field; it is read back from the RecyclerView and
        // refreshed only when present.
        RecyclerView.Adapter adapter = ((RecyclerView)findCachedView(R.id.storage_second_recyclerview)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ((FrameLayout)findCachedView(R.id.delet_select)).setOnClickListener(new StoragePicActionListener(this, defaultIndex));
        ((TextView)findCachedView(R.id.clean_delet_button)).setOnClickListener(new StoragePicActionListener(this, 1));
        // Starts the delete bar at zero items and 0.00 B with the unselected icon, before any
        // selection callback arrives.
        this.updateDeleteButton(defaultIndex,  "0.00 B", false);
    }

    /**
     * When dialog is unset, UpgradeUtils.typeCastException is called with the field name before
     * the field is returned.
     */
    public final Dialog getDialog() {
        if (dialog == null) {
            UpgradeUtils.typeCastException("dialog");
        }
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storage_media_activity);
        // init must follow setContentView, since findViewById and findCachedView only see views in
        // the inflated layout.
        init();}

    /**
     * isSelectAll picks the icon; selectedSize and selectedCount fill the format string in that
     * order, for both picture and video texts. Example: (3, "2.40 MB", false) shows the unselected
     * icon and formats the text with 2.40 MB and 3.
     */
    public final void updateDeleteButton(int selectedCount, String selectedSize, boolean isSelectAll) {
        if (isSelectAll) {
            ((ImageView)this.findCachedView(R.id.delet_select_icon)).setImageResource(R.drawable.storage_pic_select);
        } else {
            ((ImageView)this.findCachedView(R.id.delet_select_icon)).setImageResource(R.drawable.storage_pic_unselect);
        }

        if (title.equals(getString(R.string.storage_pic))) {
            ((TextView)this.findCachedView(R.id.clean_delet_button)).setText(getString(R.string.storage_pic_delet_button_text, selectedSize, selectedCount));
        } else {
            ((TextView)this.findCachedView(R.id.clean_delet_button)).setText(getString(R.string.storage_video_delet_button_text, selectedSize, selectedCount));
        }
    }

    @Override
    public final void onBackPressed() {
        this.finish();
    }

    // Looks up a view by id, caching every view found.
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Object view;
        if ((view = cache.get(id)) == null) {
            View found = findViewById(id);
            // A failed lookup is not stored, so a later call for the same id searches again.
            if (found == null) {
                return null;
            }

            view = found;
            cache.put(id, found);
        }

        return (View)view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup, handing this activity to UpgradeUtils.cancelScope.
        UpgradeUtils.cancelScope(this);
    }
}
