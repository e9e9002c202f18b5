package junk;

import android.view.View;

import alterel.ui.mireria.MireRiaActivity;
import alterel.ui.mireria.MireRiaAdapter;

import app.common.CacheEntry;
import app.mireria.ui.GroupViewHolder;

import com.welsalor.alteRel.R;

import java.util.List;
import java.util.Set;

/** The check of a legacy junk group: select all its entries, or none when all were selected. */
public final class GroupCheckListener implements View.OnClickListener {
    public final MireRiaAdapter adapter;
    public final Set selected;
    public final List<CacheEntry> entries;
    public final GroupViewHolder holder;

    public GroupCheckListener(MireRiaAdapter adapter, Set selected, List<CacheEntry> entries, GroupViewHolder holder) {
        this.adapter = adapter;
        this.selected = selected;
        this.entries = entries;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (selected.containsAll(entries)) {
            selected.removeAll(entries);
            holder.checkIcon.setImageResource(R.drawable.icon_check_off);
        } else {
            selected.addAll(entries);
            holder.checkIcon.setImageResource(R.drawable.icon_check_on);
        }
        ((MireRiaActivity) adapter.listener).updateTotalSize(false);
        adapter.notifyDataSetChanged();
    }
}
