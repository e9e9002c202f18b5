/*
 * Toggles one app entry in AppAdapter's selectedItems when its row is clicked and swaps that row's
 * select image to match.
 */
package app.junk.ui;

import android.view.View;

import alterel.ui.appmanager.AppAdapter;

import com.welsalor.alteRel.R;

import app.common.CacheEntry;

import java.util.ArrayList;

public final class AppItemClickListener implements View.OnClickListener {
    public final AppAdapter adapter;
    public final CacheEntry item;
    public final AppItemViewHolder holder;

    public AppItemClickListener(AppAdapter adapter, CacheEntry item, AppItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AppAdapter appAdapter = adapter;
        ArrayList selectedList = appAdapter.selectedItems;
        CacheEntry item = this.item;
        // CacheEntry's equals decides membership here, and remove drops only the first matching
        // entry.
        boolean contains = selectedList.contains(item);
        AppItemViewHolder holder = this.holder;
        // The adapter is not notified, so only this row's image shows the change until the list is
        // next rebound.
        if (contains) {
            selectedList.remove(item);
            holder.selectBox.setImageResource(R.drawable.storage_pic_unselect);
        } else {
            selectedList.add(item);
            holder.selectBox.setImageResource(R.drawable.storage_pic_select);
        }
    }
}
