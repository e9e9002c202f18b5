/*
 * Holds the views of one storage row, each looked up once when the holder is built so that binding
 * avoids repeated findViewById calls.
 */
package handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

public final class StorageItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView contentView;
    public final ImageView iconView;
    /**
     * The check icon that CleanItemSelectListener swaps between the select and unselect drawables.
     */
    public final ImageView selectView;
    public final TextView sizeView;
    public final TextView timeView;
    public final TextView titleView;

    public StorageItemViewHolder(View view) {
        super(view);
        // A layout without one of these ids leaves that field null, since findViewById returns
        // null when no view matches.
        this.iconView = (ImageView)view.findViewById(R.id.icon);
        this.titleView = (TextView)view.findViewById(com.welsalor.alteRel.R.id.storage_common_title);
        this.contentView = (TextView)view.findViewById(com.welsalor.alteRel.R.id.storage_common_content);
        this.selectView = (ImageView)view.findViewById(com.welsalor.alteRel.R.id.select);
        this.sizeView = (TextView)view.findViewById(com.welsalor.alteRel.R.id.storage_common_size);
        this.timeView = (TextView)view.findViewById(com.welsalor.alteRel.R.id.storage_common_time);
    }
}
