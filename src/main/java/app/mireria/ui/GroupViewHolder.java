/*
 * Holds the views of one group header row in the junk list, looked up once by id when the holder
 * is built. Binding code and listeners such as SelectGroupClickListener can then reach them
 * directly.
 */
package app.mireria.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

/**
 * 缓存垃圾列表中分组标题的 View 控件。
 */
public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final ImageView expandIcon;
    public final ImageView titleIcon;
    public final TextView titleText;
    public final TextView sizeText;
    public final ImageView checkIcon;

    public GroupViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id that the layout lacks, so every field is non-null
        // only if the inflated row contains all five junk_title_item ids.
        titleText = itemView.findViewById(R.id.junk_title_item_text);
        expandIcon = itemView.findViewById(R.id.junk_title_item_expand);
        titleIcon = itemView.findViewById(R.id.junk_title_item_icon);
        sizeText = itemView.findViewById(R.id.junk_title_item_size);
        checkIcon = itemView.findViewById(R.id.junk_title_item_check);
    }
}
