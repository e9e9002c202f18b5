/*
 * Holds the thumbnail and select marker of one picture grid cell. Both views are looked up once
 * when the cell is created and checked for null, so a layout lacking either id fails at creation.
 */
package app.storage;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import com.welsalor.alteRel.R;

public final class StoragePicViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final ImageView select;
    public StoragePicViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.storage_pic);
        UpgradeUtils.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.storage_pic)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.storage_pic_select);
        UpgradeUtils.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.storage_pic_select)");
        this.select = (ImageView) findViewById2;
    }
}
