/*
 * Holds the views of one child row in the junk list: icon, check image, name and size. They are
 * resolved once by id, so SelectItemClickListener can swap the check image without another lookup.
 */
package app.mireria.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

/**
 * 缓存垃圾列表中子项的 View 控件。
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;
    public final TextView size;
    public final ImageView icon;
    public final ImageView checkBox;

    public ItemViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.junk_content_item_icon);
        // The check mark is an ImageView, so its state is shown by swapping drawables, not by a
        // CheckBox widget.
        checkBox = itemView.findViewById(R.id.junk_content_item_check);
        text = itemView.findViewById(R.id.junk_content_item_text);
        size = itemView.findViewById(R.id.junk_content_item_size);

    }
}
