package junk;

import android.view.View;

import alterel.ui.mireria.MireRiaActivity;
import alterel.ui.mireria.MireRiaAdapter;

import app.common.CacheEntry;
import app.mireria.ui.ItemViewHolder;

import com.welsalor.alteRel.R;

import java.util.Set;

/** The check of one legacy junk entry. */
public final class ChildCheckListener implements View.OnClickListener {
    public final MireRiaAdapter adapter;
    public final Set selected;
    public final CacheEntry entry;
    public final ItemViewHolder holder;

    public ChildCheckListener(MireRiaAdapter adapter, Set selected, CacheEntry entry, ItemViewHolder holder) {
        this.adapter = adapter;
        this.selected = selected;
        this.entry = entry;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (selected.contains(entry)) {
            selected.remove(entry);
            holder.checkBox.setImageResource(R.drawable.icon_check_off);
        } else {
            selected.add(entry);
            holder.checkBox.setImageResource(R.drawable.icon_check_on);
        }
        ((MireRiaActivity) adapter.listener).updateTotalSize(false);
        adapter.notifyDataSetChanged();
    }
}
