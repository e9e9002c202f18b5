/*
 * A single click listener class serves several buttons of StorageCommonActivity, and the integer
 * action code given at construction decides what each instance does. Code 0 toggles the adapter's
 * selection between every data item and none. It then reports the count and formatted total size
 * to the activity's footer and redraws the list. Code 1 opens a delete confirmation dialog, and
 * any other code dismisses the activity's dialog. The selection lives in the adapter's
 * selectedItems list, which this listener changes directly.
 */
package app.storage;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.clean.dialog.DismissDialogClickListener;
import app.clean.dialog.ProgressDialogClickListener;
import app.upgrade.util.UpgradeUtils;

import alterel.ui.storageclear.StorageCommonActivity;
import alterel.ui.storageclear.StorageCommonAdapter;

import com.welsalor.alteRel.R;

import java.util.ArrayList;

public final class CommonStorageClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 toggles select-all, 1 asks for delete confirmation, any other
     * value dismisses.
     */
    public final int action;
    public final StorageCommonActivity activity;

    public CommonStorageClickListener(StorageCommonActivity storageCommonActivity, int i) {
        this.action = i;
        this.activity = storageCommonActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StorageCommonActivity storageCommonActivity = this.activity;
        switch (i) {
            case 0:
                // Toggle between selecting all items and selecting none
                StorageCommonAdapter storageCommonAdapter = storageCommonActivity.adapter;
                if (storageCommonAdapter != null) {
                    ArrayList arrayList = storageCommonAdapter.selectedItems;
                    // For example, with 5 data items all selected the list is cleared, and with 3
                    // of 5 selected it becomes all 5; with empty data containsAll is true, so the
                    // footer receives 0.
                    boolean containsAll = arrayList.containsAll(storageCommonAdapter.data);
                    // The callback is cast to StorageCommonActivity below, so this branch expects
                    // the adapter's listener to be that activity.
                    StorageCallback cleanResultListener = storageCommonAdapter.listener;
                    if (containsAll) {
                        arrayList.clear();
                        if (cleanResultListener != null) {
                            ((StorageCommonActivity) cleanResultListener).updateFooter(arrayList.size(), storageCommonAdapter.formatTotalSize(arrayList), false);
                        }
                    } else {
                        // Clearing before addAll keeps already selected items from being added
                        // twice.
                        arrayList.clear();
                        arrayList.addAll(storageCommonAdapter.data);
                        if (cleanResultListener != null) {
                            ((StorageCommonActivity) cleanResultListener).updateFooter(arrayList.size(), storageCommonAdapter.formatTotalSize(arrayList), true);
                        }
                    }
                    // Redraws every row so each row's select state matches the new list.
                    storageCommonAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                storageCommonActivity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(storageCommonActivity);
                builder.setMessage(storageCommonActivity.getString(R.string.delect_warn));
                // The positive button hands the activity to ProgressDialogClickListener with code
                // 3, and the neutral button uses DismissDialogClickListener with the same code.
                builder.setPositiveButton(storageCommonActivity.getString(R.string.delect_positive), new ProgressDialogClickListener(3, storageCommonActivity));
                builder.setNeutralButton(storageCommonActivity.getString(R.string.delect_neutral), new DismissDialogClickListener(3));
                Dialog create = builder.create();
                UpgradeUtils.checkNotNullExpressionValue(create, "alertdialogbuilder.create()");
                create.show();
                return;
            default:
                // Reached for every action code other than 0 and 1.
                storageCommonActivity.getDialog().dismiss();
                return;
        }
    }
}
