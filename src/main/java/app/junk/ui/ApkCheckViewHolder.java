/*
 * Keeps the title text and check image of a group header row. Both are looked up once, when the
 * holder is built, so binding code can set them without searching the row again.
 */
package app.junk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

/**
 * Group header row.
 */
public final class ApkCheckViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView checkBox;

    public ApkCheckViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.title);
        this.checkBox = (ImageView) view.findViewById(R.id.check);
    }
}
