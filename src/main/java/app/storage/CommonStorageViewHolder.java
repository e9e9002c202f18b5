/*
 * Holds the icon, select marker and four text views of one row in the common storage list, looking
 * each one up once when the row is created. Every lookup is checked for null with a message naming
 * the id, so a row layout that lacks one of these ids fails here at creation rather than later
 * when rows are bound.
 */
package app.storage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import com.welsalor.alteRel.R;

public final class CommonStorageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView content;
    public final TextView title;
    public final TextView size;
    public final TextView time;
    public final ImageView select;
    /**
     * The lookup order differs from the field order, and any order works because each lookup
     * stands alone.
     */
    public CommonStorageViewHolder(View view) {
        super(view);
        // The second argument is only the message used if the lookup returned null.
        View findViewById = view.findViewById(R.id.storage_common_icon);
        UpgradeUtils.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.storage_common_icon)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.storage_common_select);
        UpgradeUtils.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.storage_common_select)");
        this.select = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.storage_common_title);
        UpgradeUtils.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.storage_common_title)");
        this.title = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.storage_common_time);
        UpgradeUtils.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.storage_common_time)");
        this.time = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.storage_common_content);
        UpgradeUtils.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.storage_common_content)");
        this.content = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.storage_common_size);
        UpgradeUtils.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.storage_common_size)");
        this.size = (TextView) findViewById6;
    }
}
