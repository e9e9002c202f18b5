/*
 * Cleans up after a progress dialog that ProgressDialogClickListener opened with the same type and
 * target. It cancels the Job that listener stored, empties the target's selection, and refreshes
 * the list. A null Job field goes to throwLateinitError before any clearing happens. Types 0, 1
 * and 3 also pass the emptied selection's count and size to a listener, so its display matches the
 * cleared list.
 */
package app.clean.dialog;

import android.content.DialogInterface;

import alterel.ui.specialappclean.commonadapter.commonAdapter;
import alterel.ui.specialappclean.commonadapter.commonPicAdapter;
import alterel.ui.specialappclean.commonone.CommonOneFragment;
import alterel.ui.drarebex.DrareBexAdapter;
import alterel.ui.storageclear.StorageCommonActivity;
import alterel.ui.storageclear.StorageCommonAdapter;
import alterel.ui.storageclear.StoragePicActivity;
import alterel.ui.storageclear.StoragePicAdapter;

import java.util.ArrayList;

import app.clean.scan.CommonOneCallback;
import kotlinx.coroutines.Job;
import app.storage.StorageCallback;
import app.upgrade.util.UpgradeUtils;

// Cancels the running delete job and clears the selection when the progress dialog closes.
public final class ProgressDialogDismissListener implements DialogInterface.OnDismissListener {
   /**
    * The type matches the one passed to ProgressDialogClickListener for the same target: 0
    * commonAdapter, 1 commonPicAdapter, 2 DrareBexAdapter, 3 StorageCommonActivity, and others
    * StoragePicActivity.
    */
   public final int type;
   /**
    * onDismiss casts the target by type, so it must be the same object the click listener filled
    * in.
    */
   public final Object target;

   public ProgressDialogDismissListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      int type = this.type;
      Object target = this.target;
      switch (type) {
      case 0: {
         commonAdapter adapter = (commonAdapter) target;
         UpgradeUtils.checkNotNullParameter(adapter, "this$0");
         // The click listener sets this Job. If it is null, throwLateinitError runs, and throw
         // null follows in case that helper returns.
         Job job = adapter.dialogHelper;
         if (job == null) {
            UpgradeUtils.throwLateinitError("mJob");
            throw null;
         }
         // The job is cancelled before the selection is touched.
         UpgradeUtils.cancelJob(job);
         // clear runs before size and formatTotalSize, so the count passed is 0 and the total is
         // for an empty list. false is passed as the third argument.
         ArrayList selectedBeans = adapter.selectedBeans;
         selectedBeans.clear();
         CommonOneCallback listener = adapter.getListener();
         int size = selectedBeans.size();
         String totalSize = adapter.formatTotalSize(selectedBeans);
         ((CommonOneFragment) listener).updateSelectionState(size, totalSize, false);
         adapter.notifyDataSetChanged();
         return;
      }
      // Same as type 0 for commonPicAdapter, with pendingTask as the Job, selected as the list and
      // getMListen as the listener.
      case 1: {
         commonPicAdapter adapter = (commonPicAdapter) target;
         UpgradeUtils.checkNotNullParameter(adapter, "this$0");
         Job job = adapter.pendingTask;
         if (job == null) {
            UpgradeUtils.throwLateinitError("mJob");
            throw null;
         }
         UpgradeUtils.cancelJob(job);
         ArrayList selected = adapter.selected;
         selected.clear();
         CommonOneCallback listener = adapter.getMListen();
         int size = selected.size();
         String totalSize = adapter.formatTotalSize(selected);
         ((CommonOneFragment) listener).updateSelectionState(size, totalSize, false);
         adapter.notifyDataSetChanged();
         return;
      }
      // DrareBexAdapter only has its dataLoader cancelled and its selected list cleared. No
      // listener is told.
      case 2: {
         DrareBexAdapter adapter = (DrareBexAdapter) target;
         UpgradeUtils.checkNotNullParameter(adapter, "this$0");
         Job job = adapter.dataLoader;
         if (job == null) {
            UpgradeUtils.throwLateinitError("mJob");
            throw null;
         }
         UpgradeUtils.cancelJob(job);
         adapter.selected.clear();
         adapter.notifyDataSetChanged();
         return;
      }
      case 3: {
         StorageCommonActivity activity = (StorageCommonActivity) target;
         int defaultInt = StorageCommonActivity.DEFAULT_INT;
         UpgradeUtils.checkNotNullParameter(activity, "this$0");
         Job job = activity.loadingHelper;
         if (job == null) {
            UpgradeUtils.throwLateinitError("mJob");
            throw null;
         }
         UpgradeUtils.cancelJob(job);
         StorageCommonAdapter storageAdapter = activity.adapter;
         // With no adapter, clearing and refreshing are skipped, but the job has still been
         // cancelled above. The footer update also needs a non-null listener, which is cast to
         // StorageCommonActivity. Its count is 0 because it is read after clear.
         if (storageAdapter != null) {
            ArrayList selectedItems = storageAdapter.selectedItems;
            selectedItems.clear();
            StorageCallback listener = storageAdapter.listener;
            if (listener != null) {
               int size = selectedItems.size();
               String totalSize = storageAdapter.formatTotalSize(selectedItems);
               ((StorageCommonActivity) listener).updateFooter(size, totalSize, false);
            }
            storageAdapter.notifyDataSetChanged();
         }
         return;
      }
      default: {
         StoragePicActivity activity = (StoragePicActivity) target;
         int defaultIndex = StoragePicActivity.defaultIndex;
         UpgradeUtils.checkNotNullParameter(activity, "this$0");
         Job job = activity.storageController;
         if (job == null) {
            UpgradeUtils.throwLateinitError("mJob");
            throw null;
         }
         UpgradeUtils.cancelJob(job);
         StoragePicAdapter picAdapter = activity.adapter;
         // The selection reset is handed to clearSelection, and nothing else in this branch
         // refreshes the list.
         if (picAdapter != null) {
            picAdapter.clearSelection();
         }
         return;
      }
      }
   }
}
