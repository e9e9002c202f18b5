/*
 * Shows junk found by a scan as five selectable groups and lets the user clean them. onCreate
 * finds the views and attaches the adapter, then loadJunkData reads the lists in the shared
 * ScanHolder.state and sorts them. It preselects every item except pictures and hands the groups
 * and selection sets to NewMireRiaAdapter. The adapter's updateSizes writes the selected total
 * back into this activity's size views through its listener. onResume registers the activity as
 * the scanner's secondary listener, and onFileFound and onProgress post path and size updates to
 * the UI thread.
 */
package alterel.ui.newjunkclean;

import android.view.View;
import app.junk.ui.UiActionTask;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import alterel.base.App;
import alterel.base.BaseActivity;
import alterel.ui.main.MainActivity;
import alterel.view.pinnedheader.PinnedHeaderItemDecoration;
import alterel.view.pinnedheader.PinnedHeaderRecyclerView;

import com.welsalor.alteRel.R;

import app.common.ItemGroup;

import sort.FileComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.mireria.ui.JunkCheckToggler;
import mireria.MireRiaCallback;
import app.mireria.ui.MireRiaClickListener;

import model.AppGroup;

import app.scan.AndroidDataScanner;
import app.scan.Defaults;
import app.scan.ScanListener;

import state.CleanState;
import scan.ScanHolder;

import filetype.SizeUpdateTask;

import app.upgrade.util.UpgradeUtils;

public class NewMireRia extends BaseActivity implements MireRiaCallback, ScanListener {

   public TextView totalSizeView;
   public TextView sizeUnitView;
   public PinnedHeaderRecyclerView recyclerView;
   public NewMireRiaAdapter adapter;
   public TextView deleteButton;
   public TextView scanningPathView;
   public ProgressBar progressBar;
   public TextView progressText;
   public Dialog dialog;
   /**
    * Declared here but never assigned or started in this class.
    */
   public Thread scanThread;
   /**
    * Time of the last posted path update; starting at 0 means the first onFileFound call always
    * gets through the throttle.
    */
   public long lastToastTime;
   public final ArrayList pendingItems;
   /**
    * Reused as the picture group's item list, so clearing it in loadJunkData also empties the list
    * the adapter's picture group points to.
    */
   public final ArrayList pendingTasks;

   public NewMireRia() {
      this.lastToastTime = 0L;
      this.pendingItems = new ArrayList<>();
      this.pendingTasks = new ArrayList<>();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.junk_clean_new_activity);
      UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
      UpgradeUtils.lifecycleObserver.register(this);
      // Views must be found before loadJunkData runs, because the adapter's updateSizes writes
      // into totalSizeView and sizeUnitView through its listener.
      this.deleteButton = this.findViewById(R.id.junk_clean_delet_button);
      this.totalSizeView = this.findViewById(R.id.totalsize);
      this.sizeUnitView = this.findViewById(R.id.sizeunit);
      this.recyclerView = this.findViewById(R.id.recyclerview);
      this.findViewById(R.id.back).setOnClickListener(new MireRiaClickListener(this, 0));
      ((TextView)this.findViewById(R.id.title_bar_text)).setText("一键清理");
      // The back arrow and the delete button share one listener class and are told apart by the
      // integer passed with this activity.
      this.deleteButton.setOnClickListener(new MireRiaClickListener(this, 1));
      this.scanningPathView = this.findViewById(R.id.scanningPath);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      NewMireRiaAdapter newAdapter = new NewMireRiaAdapter();
      this.adapter = newAdapter;
      // The listener must be set before loadJunkData, because updateSizes skips updating the total
      // views when it is null and casts it to NewMireRia when it is not.
      newAdapter.listener = this;
      this.recyclerView.setAdapter(newAdapter);
      // The same toggler type handles both taps on the pinned header and changes to its check
      // state.
      this.recyclerView.setOnPinnedHeaderClickListener(new JunkCheckToggler(this));
      this.recyclerView.setOnPinnedHeaderCheckedListener(new JunkCheckToggler(this));
      this.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
      this.loadJunkData();
   }

   @Override
   public final void onDestroy() {
      Dialog currentDialog = this.dialog;
      if (currentDialog != null && currentDialog.isShowing()) {
         try {
            // Any exception from dismissing is swallowed so super.onDestroy always runs.
            this.dialog.dismiss();
         } catch (Exception ignored) {
         }
      }

      super.onDestroy();
   }

   @Override
   public final void onFileFound(String path) {
      // throttle updates to one every 1.5 seconds
      if (System.currentTimeMillis() - this.lastToastTime < 1500L) {
         return;
      }

      // Updates that fall inside the window are dropped, not queued; only the path passed when the
      // window has elapsed is shown.
      this.runOnUiThread(new UiActionTask(12, this, path));
      this.lastToastTime = System.currentTimeMillis();
   }

   @Override
   public final void onProgress(long size) {
      // Scanner callbacks may arrive off the UI thread, so the size change is posted to the UI
      // thread instead of touching views here.
      this.runOnUiThread(new SizeUpdateTask(1, size, this));
   }

   @Override
   public final void onResume() {
      super.onResume();
      Defaults.instance.getClass();
      // Registered on every resume so the scanner's callbacks reach this activity again after it
      // returns to the foreground.
      AndroidDataScanner.secondaryListener = this;
      CleanState state = ScanHolder.state;
      // The path line is visible only while either the storage or the data scan flag is still set;
      // this is checked only when the activity resumes.
      if (state.storageScanning || state.dataScanning) {
         this.scanningPathView.setVisibility(View.VISIBLE);
      } else {
         this.scanningPathView.setVisibility(View.GONE);
      }
   }

   public final void loadJunkData() {
      FileComparator comparator = new FileComparator(3);
      CleanState state = ScanHolder.state;
      // The two group-style lists use comparator mode 1 and the two file lists use mode 3.
      Collections.sort(state.dataCacheGroups, new FileComparator(1));
      Collections.sort(state.matchedGroups, new FileComparator(1));
      Collections.sort(state.tempFiles, comparator);
      Collections.sort(state.matchedFiles, comparator);
      HashSet appCacheSet = new HashSet();
      HashSet tempFileSet = new HashSet();
      HashSet publicCacheSet = new HashSet();
      HashSet adCacheSet = new HashSet();
      HashSet pictureSet = new HashSet();
      // Each set starts with every item of its list, so all four non-picture groups begin fully
      // selected; pictureSet stays empty, so pictures begin unselected.
      appCacheSet.addAll(state.dataCacheGroups);
      tempFileSet.addAll(state.tempFiles);
      publicCacheSet.addAll(state.matchedGroups);
      adCacheSet.addAll(state.matchedFiles);
      // Keys are the category codes that each AppGroup carries, which lets the adapter look up a
      // group's selection set by its category.
      SparseArray selectedSets = new SparseArray();
      selectedSets.put(1, appCacheSet);
      selectedSets.put(3, tempFileSet);
      selectedSets.put(4, publicCacheSet);
      selectedSets.put(2, adCacheSet);
      selectedSets.put(5, pictureSet);
      NewMireRiaAdapter junkAdapter = this.adapter;
      ArrayList<AppGroup> groupList = new ArrayList<>();
      AppGroup appCacheGroup = new AppGroup();
      appCacheGroup.title = App.appContext.getString(R.string.junk_app_cache);
      AppGroup tempGroup = new AppGroup();
      tempGroup.title = App.appContext.getString(R.string.junk_temp_cache);
      AppGroup publicCacheGroup = new AppGroup();
      publicCacheGroup.title = App.appContext.getString(R.string.junk_app_public_cache);
      AppGroup adCacheGroup = new AppGroup();
      adCacheGroup.title = App.appContext.getString(R.string.junk_ad_cache);
      AppGroup pictureGroup = new AppGroup();
      pictureGroup.title = App.appContext.getString(R.string.junk_pic_cache);
      appCacheGroup.items = state.dataCacheGroups;
      appCacheGroup.category = 1;
      appCacheGroup.expanded = false;
      tempGroup.items = state.tempFiles;
      tempGroup.category = 3;
      tempGroup.expanded = false;
      publicCacheGroup.items = state.matchedGroups;
      publicCacheGroup.category = 4;
      publicCacheGroup.expanded = false;
      adCacheGroup.items = state.matchedFiles;
      adCacheGroup.category = 2;
      adCacheGroup.expanded = false;
      this.pendingTasks.clear();
      // Only expanded image groups contribute items; with none expanded the picture group is
      // empty.
      for (ItemGroup itemGroup : (List<ItemGroup>) state.imageGroups) {
         if (itemGroup.expanded) {
            this.pendingTasks.addAll(itemGroup.getItems());
         }
      }
      pictureGroup.items = this.pendingTasks;
      pictureGroup.category = 5;
      pictureGroup.expanded = false;
      // Display order is app cache, public cache, temp, ad cache, pictures, which differs from the
      // numeric category codes 1, 4, 3, 2, 5.
      groupList.add(appCacheGroup);
      groupList.add(publicCacheGroup);
      groupList.add(tempGroup);
      groupList.add(adCacheGroup);
      groupList.add(pictureGroup);
      junkAdapter.groups = groupList;
      junkAdapter.categorySets = selectedSets;
      junkAdapter.activity = this;
      // Sizes are computed before the redraw so the headers and total already show the selected
      // amounts.
      junkAdapter.updateSizes();
      junkAdapter.groups = groupList;
      // Old position entries are cleared so the redraw does not reuse group or child indexes from
      // a previous load.
      junkAdapter.positions.clear();
      junkAdapter.notifyDataSetChanged();
   }

   @Override
   public final void onBackPressed() {
      // Finishes this screen and opens MainActivity instead of returning to whatever screen was
      // below it.
      this.finish();
      this.startActivity(new Intent(this, MainActivity.class));
   }
}
