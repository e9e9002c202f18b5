/*
 * Toggles a whole group of entries in the adapter's selectedItems when the group header is
 * clicked. If every item is already selected, the group is cleared. Otherwise the whole group ends
 * up selected, and the header image follows.
 */
package app.junk.ui;

import android.view.View;

import alterel.ui.appmanager.ApkAdapter;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.List;

public final class ApkSelectAllClickListener implements View.OnClickListener {
    public final ApkAdapter adapter;
    public final List items;
    public final ApkCheckViewHolder holder;

    public ApkSelectAllClickListener(ApkAdapter adapter, List list, ApkCheckViewHolder holder) {
        this.adapter = adapter;
        this.items = list;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApkAdapter apkAdapter = adapter;
        ArrayList selectedList = apkAdapter.selectedItems;
        List items = this.items;
        // For example, in a group [a, b] with only a selected, containsAll is false, so the click
        // selects both instead of clearing a. An empty group passes containsAll, so it takes the
        // clear branch, removes nothing and shows the unselected image.
        boolean containsAll = selectedList.containsAll(items);
        ApkCheckViewHolder holder = this.holder;
        if (containsAll) {
            selectedList.removeAll(items);
            holder.checkBox.setImageResource(R.drawable.storage_pic_unselect);
            apkAdapter.notifyDataSetChanged();
        } else {
            // Items already selected are removed before adding, so selectedItems holds no duplicates.
            selectedList.removeAll(items);
            selectedList.addAll(items);
            holder.checkBox.setImageResource(R.drawable.storage_pic_select);
            apkAdapter.notifyDataSetChanged();
        }
    }
}
