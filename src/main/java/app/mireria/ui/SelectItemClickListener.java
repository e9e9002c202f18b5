/*
 * Toggles one item in the selection set, mirrors the new state in the row's check image, and then
 * recomputes adapter sizes and redraws the list.
 */
package app.mireria.ui;

import android.view.View;

import alterel.ui.newjunkclean.NewMireRiaAdapter;

import com.welsalor.alteRel.R;

import java.util.Set;

import app.common.MediaItem;

/**
 * 单个条目勾选框的点击监听：切换该条目的选中状态。
 */
public final class SelectItemClickListener implements View.OnClickListener {

    public final NewMireRiaAdapter adapter;
    public final Set selected;
    public final MediaItem item;
    public final ItemViewHolder holder;

    public SelectItemClickListener(NewMireRiaAdapter adapter, Set selected, MediaItem item, ItemViewHolder holder) {
        this.adapter = adapter;
        this.selected = selected;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Membership goes by the item's equals and hashCode, so two equal MediaItem objects share
        // one selection entry.
        if (selected.contains(item)) {
            selected.remove(item);
            holder.checkBox.setImageResource(R.drawable.icon_check_off);
        } else {
            selected.add(item);
            holder.checkBox.setImageResource(R.drawable.icon_check_on);
        }

        // Recomputed after the toggle so the totals include or exclude this item before every row
        // is redrawn.
        adapter.updateSizes();
        adapter.notifyDataSetChanged();
    }
}
