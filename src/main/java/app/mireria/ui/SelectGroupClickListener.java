/*
 * Group check box toggle. If every item of the group is already in the selection set, all of them
 * are removed and the icon turns off; otherwise all are added and the icon turns on. Adapter sizes
 * and the list are then refreshed.
 */
package app.mireria.ui;

import android.view.View;

import alterel.ui.newjunkclean.NewMireRiaAdapter;

import com.welsalor.alteRel.R;

import java.util.List;
import java.util.Set;

/**
 * 分组勾选框的点击监听：全选或取消全选该组条目。
 */
public final class SelectGroupClickListener implements View.OnClickListener {

    public final NewMireRiaAdapter adapter;
    public final Set selected;
    public final List items;
    public final GroupViewHolder holder;

    public SelectGroupClickListener(NewMireRiaAdapter adapter, Set selected, List items, GroupViewHolder holder) {
        this.adapter = adapter;
        this.selected = selected;
        this.items = items;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A partly selected group fails containsAll, so clicking it selects the rest rather than
        // clearing. An empty items list counts as fully selected and goes to removeAll.
        if (selected.containsAll(items)) {
            selected.removeAll(items);
            holder.checkIcon.setImageResource(R.drawable.icon_check_off);
        } else {
            selected.addAll(items);
            holder.checkIcon.setImageResource(R.drawable.icon_check_on);
        }
        // Recomputed after the set changes so the totals reflect the new selection before the
        // redraw.
        adapter.updateSizes();
        adapter.notifyDataSetChanged();
    }
}
