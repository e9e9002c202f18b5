/*
 * Shows a flat list of installed-app entries, one row each, and keeps the user's picks in
 * selectedItems. Each row shows the entry's icon, name and path, picks its select image by
 * membership in selectedItems, and gets a click listener that carries this adapter, the entry and
 * the holder.
 */
package alterel.ui.appmanager;

import app.common.CacheEntry;
import app.garlaria.data.GarlaRiaUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.List;

import app.junk.ui.AppItemClickListener;
import app.junk.ui.AppItemViewHolder;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<CacheEntry> selectedItems = new ArrayList<>();
    public Activity activity;
    public List<CacheEntry> items;

    @Override
    public final int getItemCount() {
        // items stays null until a caller assigns it, and in that case the list shows no rows
        // instead of failing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = GarlaRiaUtils.inflate(parent, R.layout.apk_app_content_item, parent, false);
        return new AppItemViewHolder(view);

    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppItemViewHolder appItemViewHolder = (AppItemViewHolder) holder;
        CacheEntry item = items.get(position);
        appItemViewHolder.icon.setImageDrawable(item.icon);
        appItemViewHolder.title.setText(item.name);
        appItemViewHolder.content.setText(item.path);

        // Membership is by equals. A row only shows a changed selection after the adapter is
        // notified and rebinds it.
        if (this.selectedItems.contains(item)) {
            appItemViewHolder.selectBox.setImageResource(R.drawable.storage_pic_select);
        } else {
            appItemViewHolder.selectBox.setImageResource(R.drawable.storage_pic_unselect);
        }
        appItemViewHolder.itemView.setOnClickListener(new AppItemClickListener(this, item, appItemViewHolder));
    }
}
