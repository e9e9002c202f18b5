package app.mireria;

import android.view.View;

import alterel.ui.mireria.MireRiaAdapter;

/** Tap on a legacy junk group header: expand or collapse the group. */
public final class ToggleTask implements View.OnClickListener {
    public final MireRiaAdapter adapter;
    public final int groupIndex;

    public ToggleTask(MireRiaAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void onClick(View v) {
        adapter.groups.get(groupIndex).expanded = !adapter.groups.get(groupIndex).expanded;
        adapter.positions.clear();
        adapter.notifyDataSetChanged();
    }
}
