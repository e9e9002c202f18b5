/*
 * Toggles one APK entry in the adapter's selectedItems when its row is clicked and swaps the row's
 * select image to match. The same list is filled by ApkSelectAllClickListener and read by
 * ApkDialogClickListener when deleting.
 */
package app.junk.ui;

import android.view.View;

import alterel.ui.appmanager.ApkAdapter;

import com.welsalor.alteRel.R;

import app.common.CacheEntry;

import java.util.ArrayList;

public final class ApkItemClickListener implements View.OnClickListener {
    public final ApkAdapter adapter;
    public final CacheEntry item;
    public final ApkDetailViewHolder holder;

    public ApkItemClickListener(ApkAdapter adapter, CacheEntry item, ApkDetailViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApkAdapter apkAdapter = adapter;
        ArrayList selectedList = apkAdapter.selectedItems;
        CacheEntry item = this.item;
        // Membership goes through contains, so CacheEntry's equals decides which entries count as
        // the same, and remove drops only the first match.
        boolean contains = selectedList.contains(item);
        ApkDetailViewHolder holder = this.holder;
        if (contains) {
            selectedList.remove(item);
            holder.selectBox.setImageResource(R.drawable.storage_pic_unselect);
        } else {
            selectedList.add(item);
            holder.selectBox.setImageResource(R.drawable.storage_pic_select);
        }
        // A full refresh rebinds every visible row against the new selection, not just this one.
        apkAdapter.notifyDataSetChanged();
    }
}
