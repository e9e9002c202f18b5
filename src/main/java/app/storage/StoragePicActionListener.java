/*
 * Handles the buttons of StoragePicActivity with the same action-code scheme as the common storage
 * listener, but the selection is tied to one folder. Code 0 toggles the adapter's selectedPaths
 * between all children of the folder at folderPosition in mData and none. It then passes the
 * count, total size and an all-selected flag to updateDeleteButton and redraws the grid. Code 1
 * shows the delete confirmation dialog with code 4, and any other code dismisses the activity's
 * dialog.
 */
package app.storage;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.clean.dialog.DismissDialogClickListener;
import app.clean.dialog.ProgressDialogClickListener;
import app.model.NamedEntry;
import app.upgrade.util.UpgradeUtils;

import alterel.ui.storageclear.StoragePicActivity;
import alterel.ui.storageclear.StoragePicAdapter;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.List;

public final class StoragePicActionListener implements View.OnClickListener {
    public final int action;
    public final StoragePicActivity activity;

    public StoragePicActionListener(StoragePicActivity storagePicActivity, int i) {
        this.action = i;
        this.activity = storagePicActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StoragePicActivity storagePicActivity = this.activity;
        // Stays null unless the current folder entry exists, in which case it holds that folder's
        // children.
        ArrayList arrayList = null;
        switch (i) {
            case 0:
                // Toggle between selecting every picture of the current folder and selecting none
                StoragePicAdapter storagePicAdapter = storagePicActivity.adapter;
                if (storagePicAdapter != null) {
                    List arrayList2 = storagePicAdapter.mData;
                    // A null mData counts as size 0, so no folder position passes the check below.
                    int size = arrayList2 != null ? arrayList2.size() : 0;
                    int i3 = storagePicAdapter.folderPosition;
                    // With 3 folders, folderPosition 3 fails this test and the click does nothing.
                    if (size > i3) {
                        ArrayList arrayList3 = storagePicAdapter.selectedPaths;
                        if (arrayList2 != null) {
                            NamedEntry namedEntry = (NamedEntry) arrayList2.get(i3);
                            if (namedEntry != null) {
                                arrayList = namedEntry.children;
                            }
                        }
                        // For example, a folder with 4 children all selected is cleared, while 2
                        // selected becomes all 4.
                        if (arrayList3.containsAll(arrayList)) {
                            arrayList3.clear();
                            PicSelectListener picSelectListener = storagePicAdapter.mListen;
                            if (picSelectListener != null) {
                                ((StoragePicActivity) picSelectListener).updateDeleteButton(arrayList3.size(), storagePicAdapter.computeTotalSize(arrayList3), false);
                            }
                        } else {
                            arrayList3.clear();
                            if (arrayList2 != null) {
                                // The children are read again from folderPosition, so the
                                // selection is filled from the folder that is current now.
                                NamedEntry namedEntry2 = (NamedEntry) arrayList2.get(storagePicAdapter.folderPosition);
                                if (namedEntry2 != null) {
                                    arrayList = namedEntry2.children;
                                }
                            }
                            // After the clear, the selection holds exactly the current folder's
                            // children.
                            arrayList3.addAll(arrayList);
                            PicSelectListener picSelectListener2 = storagePicAdapter.mListen;
                            if (picSelectListener2 != null) {
                                ((StoragePicActivity) picSelectListener2).updateDeleteButton(arrayList3.size(), storagePicAdapter.computeTotalSize(arrayList3), true);
                            }
                        }
                        // Redraws so every cell's select icon follows the new selection.
                        storagePicAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                storagePicActivity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(storagePicActivity);
                builder.setMessage(storagePicActivity.getString(R.string.delect_warn));
                // Uses code 4 for both dialog listeners, where the common storage screen uses 3.
                builder.setPositiveButton(storagePicActivity.getString(R.string.delect_positive), new ProgressDialogClickListener(4, storagePicActivity));
                builder.setNeutralButton(storagePicActivity.getString(R.string.delect_neutral), new DismissDialogClickListener(4));
                Dialog create = builder.create();
                UpgradeUtils.checkNotNullExpressionValue(create, "alertdialogbuilder.create()");
                create.show();
                return;
            default:
                // Reached for every action code other than 0 and 1.
                storagePicActivity.getDialog().dismiss();
                return;
        }
    }
}
