/*
 * Forwards a row click to the adapter's itemClickListener with the position and item captured when
 * this listener was built; with no listener set, the click does nothing.
 */
package handlers;

import android.view.View;

import alterel.ui.clean.CleanAdapter;
import app.common.MediaItem;

public final class CleanItemClickListener implements View.OnClickListener {
    public final CleanAdapter adapter;
    public final MediaItem item;
    public final int position;

    public CleanItemClickListener(CleanAdapter adapter, MediaItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemAction(this.position, this.item);
        }
    }
}
