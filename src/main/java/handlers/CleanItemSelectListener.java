/*
 * Toggles one row's membership in adapter.checkedItems and swaps its select icon to match. It then
 * reports whether every item is now checked through SelectionNotifyTask on a new thread, and
 * refreshes the list.
 */
package handlers;

import android.view.View;

import alterel.ui.clean.CleanAdapter;
import app.common.MediaItem;

import com.welsalor.alteRel.R;

public final class CleanItemSelectListener implements View.OnClickListener {
    public final StorageItemViewHolder holder;
    public final CleanAdapter adapter;
    public final MediaItem item;

    public CleanItemSelectListener(CleanAdapter adapter, MediaItem item, StorageItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.checkedItems.contains(item)) {
            adapter.checkedItems.remove(item);
            holder.selectView.setImageResource(R.drawable.storage_pic_unselect);
        } else {
            adapter.checkedItems.add(item);
            holder.selectView.setImageResource(R.drawable.storage_pic_select);
        }
        // With 2 items and one checked, checking the other completes the set and sends mode 0 (all
        // selected); unchecking any row sends mode 1. No thread starts without a checkListener.
        if (adapter.checkedItems.containsAll(adapter.items)) {
            if (adapter.checkListener != null) {
                new Thread(new SelectionNotifyTask(this, 0)).start();
            }
        } else if (adapter.checkListener != null) {
            new Thread(new SelectionNotifyTask(this, 1)).start();
        }
        adapter.notifyDataSetChanged();
    }
}
