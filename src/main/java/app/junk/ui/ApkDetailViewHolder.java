package app.junk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

/**
 * Row views for an APK entry. The icon, title and content ids come from the SDK's R class, and the
 * select and size ids from the app's R class, so the layout must define both.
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
        this.selectBox = (ImageView) view.findViewById(com.welsalor.alteRel.R.id.select);
        this.title = (TextView) view.findViewById(R.id.title);
        this.content = (TextView) view.findViewById(R.id.content);
        this.size = (TextView) view.findViewById(com.welsalor.alteRel.R.id.size);
    }
}
