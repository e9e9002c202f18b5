/*
 * Switches the picture grid to the folder picked in a spinner. It stores the picked position as
 * the adapter's folderPosition, resets the selection and redraws the grid, so a selection never
 * carries over from one folder to another.
 */
package app.storage;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import alterel.ui.storageclear.StoragePicActivity;
import alterel.ui.storageclear.StoragePicAdapter;

public final class StoragePicSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final StoragePicActivity activity;
    public StoragePicSpinnerListener(StoragePicActivity storagePicActivity) {
        this.activity = storagePicActivity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        UpgradeUtils.checkNotNullParameter(adapterView, "parent");
        UpgradeUtils.checkNotNullParameter(view, "view");
        StoragePicActivity storagePicActivity = this.activity;
        StoragePicAdapter storagePicAdapter = storagePicActivity.adapter;
        if (storagePicAdapter != null) {
            // The spinner position is used directly as the index into the adapter's mData.
            storagePicAdapter.folderPosition = i;
        }
        if (storagePicAdapter != null) {
            // The selection is reset before the redraw so no cell is drawn with a previous
            // folder's choice.
            storagePicAdapter.clearSelection();
        }
        RecyclerView.Adapter adapter = storagePicActivity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        UpgradeUtils.checkNotNullParameter(adapterView, "parent");
    }
}
