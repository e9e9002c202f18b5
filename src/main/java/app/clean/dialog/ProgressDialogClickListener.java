/*
 * Builds and shows a centered progress dialog with a transparent background from
 * delect_progress_dialog for one of five targets, then starts that target's delete job. Each
 * branch stores the dialog, the progress bar, a text view and the returned Job in the target's
 * fields. A ProgressDialogDismissListener with the same type cancels that Job and clears the
 * selection when the dialog closes. The cancel text gets a click listener that depends on the
 * target, and the bar's max is set to the selection size minus one.
 */
package app.clean.dialog;

import android.view.Gravity;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import alterel.ui.specialappclean.commonadapter.commonAdapter;
import alterel.ui.specialappclean.commonadapter.commonPicAdapter;
import alterel.ui.drarebex.DrareBexAdapter;
import alterel.ui.storageclear.StorageCommonActivity;
import alterel.ui.storageclear.StorageCommonAdapter;
import alterel.ui.storageclear.StoragePicActivity;
import alterel.ui.storageclear.StoragePicAdapter;

import com.welsalor.alteRel.R;

import java.util.ArrayList;

import app.drarebex.DrareBexDeleteTaskKt;
import app.junk.ui.ActionClickListener;
import app.storage.CommonStorageClickListener;
import app.storage.CommonStorageDeleteTaskKt;
import app.storage.PicStorageDeleteTaskKt;
import app.storage.StoragePicActionListener;
import app.upgrade.util.UpgradeUtils;

// Opens the delete progress dialog for the adapter or activity chosen by type and starts its delete job.
public final class ProgressDialogClickListener implements DialogInterface.OnClickListener {
   /**
    * The type picks the branch: 0 is commonAdapter, 1 commonPicAdapter, 2 DrareBexAdapter, 3
    * StorageCommonActivity, and any other value StoragePicActivity. The target must be of that
    * class, or the cast throws.
    */
   public final int type;
   /**
    * This is the adapter or activity that receives the dialog, views and job. onClick casts it to
    * the class that matches the type.
    */
   public final Object target;

   public ProgressDialogClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      int type = this.type;
      Object target = this.target;
      switch (type) {
      case 0: {
         commonAdapter adapter = (commonAdapter) target;
         UpgradeUtils.checkNotNullParameter(adapter, "this$0");
         Activity activity = adapter.activity;
         UpgradeUtils.checkNotNull(activity);
         // Each click creates a new Dialog in adapter.dialog and replaces any earlier reference.
         // The calls below reach it through getDialog.
         adapter.dialog = new Dialog(activity, R.style.CenterDialog);
         Window window = adapter.getDialog().getWindow();
         UpgradeUtils.checkNotNull(window);
         // With a transparent window background, only what the inflated layout draws is visible.
         window.setBackgroundDrawableResource(R.color.transparent);
         // The layout is inflated with a null parent because it becomes the dialog's content view
         // a few lines below.
         View contentView = LayoutInflater.from(adapter.activity).inflate(R.layout.delect_progress_dialog, null);
         View progressView = contentView.findViewById(R.id.mProgressBar);
         UpgradeUtils.checkNotNullExpressionValue(progressView, "contentView.findViewById(R.id.mProgressBar)");
         adapter.progressBar = (ProgressBar) progressView;
         View textView = contentView.findViewById(R.id.progressText);
         UpgradeUtils.checkNotNullExpressionValue(textView, "contentView.findViewById(R.id.progressText)");
         adapter.titleView = (TextView) textView;
         View cancelView = contentView.findViewById(R.id.cancle);
         UpgradeUtils.checkNotNullExpressionValue(cancelView, "contentView.findViewById(R.id.cancle)");
         ((TextView) cancelView).setOnClickListener(new ActionClickListener(16, adapter));
         // Touching outside the dialog does not close it while the delete runs.
         adapter.getDialog().setCanceledOnTouchOutside(false);
         adapter.getDialog().setContentView(contentView);
         Window dialogWindow = adapter.getDialog().getWindow();
         UpgradeUtils.checkNotNull(dialogWindow);
         dialogWindow.setGravity(Gravity.CENTER);
         // Whenever this dialog closes, the dismiss listener for type 0 cancels dialogHelper,
         // empties selectedBeans and refreshes the list.
         adapter.getDialog().setOnDismissListener(new ProgressDialogDismissListener(0, adapter));
         // The dialog is shown before the job is launched.
         adapter.getDialog().show();
         ProgressBar progressBar = adapter.progressBar;
         // progressBar was assigned just above, so this only fails if the field has become null
         // again. If throwLateinitError returns, throw null raises a NullPointerException.
         if (progressBar == null) {
            UpgradeUtils.throwLateinitError("mProgressBar");
            throw null;
         }
         // The max is the last index of the selection: 5 selected beans give 4, and an empty
         // selection gives -1.
         progressBar.setMax(adapter.selectedBeans.size() - 1);
         // The DeleteAppsJob is started in the scope from getScope. The returned Job is stored in
         // dialogHelper, which the dismiss listener cancels.
         adapter.dialogHelper = UpgradeUtils.launch$default(UpgradeUtils.getScope(), null, new DeleteAppsJob(adapter, null), 3);
         return;
      }
      // Same steps as type 0, but for commonPicAdapter: the text view goes to emptyView, the
      // cancel action is 17, the max comes from selected, and the Job from DeletePicsJob is stored
      // in pendingTask.
      case 1: {
         commonPicAdapter adapter = (commonPicAdapter) target;
         UpgradeUtils.checkNotNullParameter(adapter, "this$0");
         Activity activity = adapter.activity;
         UpgradeUtils.checkNotNull(activity);
         adapter.dialog = new Dialog(activity, R.style.CenterDialog);
         Window window = adapter.getDialog().getWindow();
         UpgradeUtils.checkNotNull(window);
         window.setBackgroundDrawableResource(R.color.transparent);
         View contentView = LayoutInflater.from(adapter.activity).inflate(R.layout.delect_progress_dialog, null);
         View progressView = contentView.findViewById(R.id.mProgressBar);
         UpgradeUtils.checkNotNullExpressionValue(progressView, "contentView.findViewById(R.id.mProgressBar)");
         adapter.progressBar = (ProgressBar) progressView;
         View textView = contentView.findViewById(R.id.progressText);
         UpgradeUtils.checkNotNullExpressionValue(textView, "contentView.findViewById(R.id.progressText)");
         adapter.emptyView = (TextView) textView;
         View cancelView = contentView.findViewById(R.id.cancle);
         UpgradeUtils.checkNotNullExpressionValue(cancelView, "contentView.findViewById(R.id.cancle)");
         ((TextView) cancelView).setOnClickListener(new ActionClickListener(17, adapter));
         adapter.getDialog().setCanceledOnTouchOutside(false);
         adapter.getDialog().setContentView(contentView);
         Window dialogWindow = adapter.getDialog().getWindow();
         UpgradeUtils.checkNotNull(dialogWindow);
         dialogWindow.setGravity(Gravity.CENTER);
         adapter.getDialog().setOnDismissListener(new ProgressDialogDismissListener(1, adapter));
         adapter.getDialog().show();
         ProgressBar progressBar = adapter.progressBar;
         if (progressBar == null) {
            UpgradeUtils.throwLateinitError("mProgressBar");
            throw null;
         }
         progressBar.setMax(adapter.selected.size() - 1);
         adapter.pendingTask = UpgradeUtils.launch$default(UpgradeUtils.getScope(), null, new DeletePicsJob(adapter, null), 3);
         return;
      }
      // Same steps for DrareBexAdapter: the text view goes to statusText, the cancel action is 19,
      // the max comes from selected, and the Job from launchDeleteDrareBexItems is stored in
      // dataLoader.
      case 2: {
         DrareBexAdapter adapter = (DrareBexAdapter) target;
         UpgradeUtils.checkNotNullParameter(adapter, "this$0");
         Activity activity = adapter.activity;
         UpgradeUtils.checkNotNull(activity);
         adapter.dialog = new Dialog(activity, R.style.CenterDialog);
         Window window = adapter.getDialog().getWindow();
         UpgradeUtils.checkNotNull(window);
         window.setBackgroundDrawableResource(R.color.transparent);
         View contentView = LayoutInflater.from(adapter.activity).inflate(R.layout.delect_progress_dialog, null);
         View progressView = contentView.findViewById(R.id.mProgressBar);
         UpgradeUtils.checkNotNullExpressionValue(progressView, "contentView.findViewById(R.id.mProgressBar)");
         adapter.progressBar = (ProgressBar) progressView;
         View textView = contentView.findViewById(R.id.progressText);
         UpgradeUtils.checkNotNullExpressionValue(textView, "contentView.findViewById(R.id.progressText)");
         adapter.statusText = (TextView) textView;
         View cancelView = contentView.findViewById(R.id.cancle);
         UpgradeUtils.checkNotNullExpressionValue(cancelView, "contentView.findViewById(R.id.cancle)");
         ((TextView) cancelView).setOnClickListener(new ActionClickListener(19, adapter));
         adapter.getDialog().setCanceledOnTouchOutside(false);
         adapter.getDialog().setContentView(contentView);
         Window dialogWindow = adapter.getDialog().getWindow();
         UpgradeUtils.checkNotNull(dialogWindow);
         dialogWindow.setGravity(Gravity.CENTER);
         adapter.getDialog().setOnDismissListener(new ProgressDialogDismissListener(2, adapter));
         adapter.getDialog().show();
         ProgressBar progressBar = adapter.progressBar;
         if (progressBar == null) {
            UpgradeUtils.throwLateinitError("mProgressBar");
            throw null;
         }
         progressBar.setMax(adapter.selected.size() - 1);
         adapter.dataLoader = DrareBexDeleteTaskKt.launchDeleteDrareBexItems(adapter);
         return;
      }
      // Here the activity itself is the Context for the Dialog and the inflater, and the dialog
      // goes in loadingDialog. The cancel text gets CommonStorageClickListener with 2.
      case 3: {
         StorageCommonActivity activity = (StorageCommonActivity) target;
         int defaultInt = StorageCommonActivity.DEFAULT_INT;
         UpgradeUtils.checkNotNullParameter(activity, "this$0");
         activity.loadingDialog = new Dialog(activity, R.style.CenterDialog);
         Window window = activity.getDialog().getWindow();
         UpgradeUtils.checkNotNull(window);
         window.setBackgroundDrawableResource(R.color.transparent);
         View contentView = LayoutInflater.from(activity).inflate(R.layout.delect_progress_dialog, null);
         View progressView = contentView.findViewById(R.id.mProgressBar);
         UpgradeUtils.checkNotNullExpressionValue(progressView, "contentView.findViewById(R.id.mProgressBar)");
         activity.progressBar = (ProgressBar) progressView;
         View textView = contentView.findViewById(R.id.progressText);
         UpgradeUtils.checkNotNullExpressionValue(textView, "contentView.findViewById(R.id.progressText)");
         activity.sizeText = (TextView) textView;
         View cancelView = contentView.findViewById(R.id.cancle);
         UpgradeUtils.checkNotNullExpressionValue(cancelView, "contentView.findViewById(R.id.cancle)");
         ((TextView) cancelView).setOnClickListener(new CommonStorageClickListener(activity, 2));
         activity.getDialog().setCanceledOnTouchOutside(false);
         activity.getDialog().setContentView(contentView);
         Window dialogWindow = activity.getDialog().getWindow();
         UpgradeUtils.checkNotNull(dialogWindow);
         dialogWindow.setGravity(Gravity.CENTER);
         activity.getDialog().setOnDismissListener(new ProgressDialogDismissListener(3, activity));
         activity.getDialog().show();
         ProgressBar progressBar = activity.progressBar;
         if (progressBar == null) {
            UpgradeUtils.throwLateinitError("mProgressBar");
            throw null;
         }
         StorageCommonAdapter storageAdapter = activity.adapter;
         ArrayList selectedItems;
         int max;
         // The max falls back to 0 when there is no adapter or its selectedItems is null. With 3
         // selected items it is 2.
         if (storageAdapter != null && (selectedItems = storageAdapter.selectedItems) != null) {
            max = selectedItems.size() - 1;
         } else {
            max = 0;
         }
         progressBar.setMax(max);
         // The Job is stored in loadingHelper, which the type 3 branch of the dismiss listener
         // cancels.
         activity.loadingHelper = CommonStorageDeleteTaskKt.launchDeleteCommonStorage(activity);
         return;
      }
      // Any type other than 0 to 3 lands here, so target must be a StoragePicActivity.
      default: {
         StoragePicActivity activity = (StoragePicActivity) target;
         int defaultIndex = StoragePicActivity.defaultIndex;
         UpgradeUtils.checkNotNullParameter(activity, "this$0");
         activity.dialog = new Dialog(activity, R.style.CenterDialog);
         Window window = activity.getDialog().getWindow();
         UpgradeUtils.checkNotNull(window);
         window.setBackgroundDrawableResource(R.color.transparent);
         View contentView = LayoutInflater.from(activity).inflate(R.layout.delect_progress_dialog, null);
         View progressView = contentView.findViewById(R.id.mProgressBar);
         UpgradeUtils.checkNotNullExpressionValue(progressView, "contentView.findViewById(R.id.mProgressBar)");
         activity.progressBar = (ProgressBar) progressView;
         View textView = contentView.findViewById(R.id.progressText);
         UpgradeUtils.checkNotNullExpressionValue(textView, "contentView.findViewById(R.id.progressText)");
         activity.statusText = (TextView) textView;
         View cancelView = contentView.findViewById(R.id.cancle);
         UpgradeUtils.checkNotNullExpressionValue(cancelView, "contentView.findViewById(R.id.cancle)");
         ((TextView) cancelView).setOnClickListener(new StoragePicActionListener(activity, 2));
         activity.getDialog().setCanceledOnTouchOutside(false);
         activity.getDialog().setContentView(contentView);
         Window dialogWindow = activity.getDialog().getWindow();
         UpgradeUtils.checkNotNull(dialogWindow);
         dialogWindow.setGravity(Gravity.CENTER);
         activity.getDialog().setOnDismissListener(new ProgressDialogDismissListener(4, activity));
         activity.getDialog().show();
         StoragePicAdapter picAdapter = activity.adapter;
         ArrayList selectedPaths;
         Integer selectedCount;
         // The count is null when there is no adapter or selectedPaths is null. setMax is then
         // skipped and the bar keeps its current max.
         if (picAdapter != null && (selectedPaths = picAdapter.selectedPaths) != null) {
            selectedCount = selectedPaths.size();
         } else {
            selectedCount = null;
         }
         if (selectedCount != null) {
            // The count is read again inside the try. Any Exception raised while setting the max
            // is swallowed, so the delete job below still launches.
            try {
               ProgressBar progressBar = activity.progressBar;
               if (progressBar == null) {
                  UpgradeUtils.throwLateinitError("mProgressBar");
                  throw null;
               }
               StoragePicAdapter currentAdapter = activity.adapter;
               ArrayList currentPaths;
               Integer currentCount;
               if (currentAdapter != null && (currentPaths = currentAdapter.selectedPaths) != null) {
                  currentCount = currentPaths.size();
               } else {
                  currentCount = null;
               }
               UpgradeUtils.checkNotNull(currentCount);
               progressBar.setMax(currentCount.intValue() - 1);
            } catch (Exception ignored) {
            }
         }
         // The Job is stored in storageController, which the default branch of the dismiss
         // listener cancels.
         activity.storageController = PicStorageDeleteTaskKt.launchDeletePicStorage(activity);
         return;
      }
      }
   }
}
