/*
 * Keeps the icon, select image, title and content views of an app list row. Each is looked up
 * once, in the constructor, so binding code can set them without repeated searches. An id that is
 * not in the layout leaves its field null.
 */
package app.junk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final ImageView selectBox;
    public final TextView title;
    public final TextView content;

    public AppItemViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.selectBox = (ImageView) view.findViewById(com.welsalor.alteRel.R.id.select);
        this.title = (TextView) view.findViewById(R.id.title);
        this.content = (TextView) view.findViewById(R.id.content);
        TextView appSizeView = (TextView) view.findViewById(com.welsalor.alteRel.R.id.size);
    }
}
