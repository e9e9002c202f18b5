package tools;

import android.view.View;

import alterel.ui.main.MainAdapter;
import alterel.ui.toolfragment.ToolAdapter;
import alterel.ui.toolfragment.ToolLinearAdapter;

import items.ToolItem;

import java.util.List;

/** Click on a tool item: hands the item's type to the adapter's callback. */
public final class ToolItemClickListener implements View.OnClickListener {
    public final ToolClickListener listener;
    public final List items;
    public final int position;

    public ToolItemClickListener(ToolAdapter adapter, int position) {
        this(adapter.listener, adapter.items, position);
    }

    public ToolItemClickListener(ToolLinearAdapter adapter, int position) {
        this(adapter.listener, adapter.items, position);
    }

    public ToolItemClickListener(MainAdapter adapter, int position) {
        this(adapter.handler, adapter.items, position);
    }

    private ToolItemClickListener(ToolClickListener listener, List items, int position) {
        this.listener = listener;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        listener.onToolClick(((ToolItem) items.get(position)).type);
    }
}
