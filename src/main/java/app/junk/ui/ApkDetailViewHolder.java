/*
 * Keeps the five child views of an APK list row: icon, select image, title, content and size. Each
 * is looked up once in the constructor, and an id that is not in the layout leaves its field null.
 */
package app.junk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

/**
 * Row views for an APK entry.
 */
public final class ApkDetailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final ImageView selectBox;
    public final TextView title;
    public final TextView content;
    public final TextView size;

    public ApkDetailViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.selectBox = (ImageView) view.findViewById(R.id.select);
        this.title = (TextView) view.findViewById(R.id.title);
        this.content = (TextView) view.findViewById(R.id.content);
        this.size = (TextView) view.findViewById(R.id.size);
    }
}
