/*
 * RecyclerView view holder for a storage list row. It looks up the icon and three text views once,
 * when the holder is created, so binding code can fill a reused row without searching its views
 * again.
 */
package folder.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

public final class StorageItemHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView timeView;

    public StorageItemHolder(View view) {
        super(view);
        // findViewById gives null for an id that is absent from the row layout, so that field
        // would stay null.
        this.iconView = (ImageView) view.findViewById(R.id.icon);
        this.titleView = (TextView) view.findViewById(com.welsalor.alteRel.R.id.storage_common_title);
        this.contentView = (TextView) view.findViewById(com.welsalor.alteRel.R.id.storage_common_content);
        this.timeView = (TextView) view.findViewById(com.welsalor.alteRel.R.id.storage_common_time);
    }
}
