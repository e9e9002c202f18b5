/*
 * Shows APK entries in a grouped RecyclerView list with header rows and child rows, and tracks
 * which entries the user has picked. onBindViewHolder uses the inherited positions list to find
 * the group and child for each flat position, then fills the holder from the inherited groups.
 * selectedItems decides which checkbox image each row shows, and every bind attaches a new click
 * listener that carries this adapter and the row's data. Header binds also tell selectionListener
 * whether the first two groups are both empty.
 */
package alterel.ui.appmanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CacheEntry;
import app.garlaria.data.GarlaRiaUtils;

import alterel.view.pinnedheader.PinnedHeaderExpandBaseAdapter;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.List;

import model.AppGroup;
import model.ItemPosition;

import app.junk.ui.ApkCheckViewHolder;
import app.junk.ui.ApkDetailViewHolder;
import app.junk.ui.ApkItemClickListener;
import app.junk.ui.ApkSelectAllClickListener;
import app.junk.ui.BoolCallback;

public class ApkAdapter extends PinnedHeaderExpandBaseAdapter<AppGroup, RecyclerView.ViewHolder> {

    /**
     * Entries the user has ticked, matched by equals. A header shows the selected image only when
     * every entry of its group is in this list.
     */
    public final ArrayList<CacheEntry> selectedItems = new ArrayList<>();
    public Activity activity;
    public BoolCallback selectionListener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a group header and type 1 is an entry row; both layouts share the content
        // item with AppAdapter except the header.
        if (viewType == 0) {
            View view = GarlaRiaUtils.inflate(parent, R.layout.apk_title_item, parent, false);
            return new ApkCheckViewHolder(view);
        } else if (viewType == 1) {
            View view = GarlaRiaUtils.inflate(parent, R.layout.apk_app_content_item, parent, false);
            return new ApkDetailViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            ApkCheckViewHolder apkCheckViewHolder = (ApkCheckViewHolder) holder;
            // A header row only needs the group index from its position entry; the child index is
            // read only for entry rows.
            int group = ((ItemPosition) this.positions.get(position)).groupIndex;
            List<CacheEntry> items = this.groups.get(group).items;
            // An empty group hides its header, so no title or select-all toggle appears for it.
            if (items.size() == 0) {
                apkCheckViewHolder.itemView.setVisibility(View.GONE);
            } else {
                apkCheckViewHolder.itemView.setVisibility(View.VISIBLE);
            }
            // Sums groups 0 and 1, so at least two groups must exist. For example, sizes 0 and 3
            // give 3, which reports the list as not empty.
            int itemCount = this.groups.get(0).items.size() + this.groups.get(1).items.size();
            if (itemCount == 0 && selectionListener != null) {
                selectionListener.onResult(true);
            } else {
                selectionListener.onResult(false);
            }

            apkCheckViewHolder.title.setText(this.groups.get(group).title);
            // containsAll is true for an empty group, but that header is hidden above. With
            // selected [a, b, c] and items [a, b] the header shows as selected; with only [a]
            // selected it does not.
            if (selectedItems.containsAll(items)) {
                apkCheckViewHolder.checkBox.setImageResource(R.drawable.storage_pic_select);
            } else {
                apkCheckViewHolder.checkBox.setImageResource(R.drawable.storage_pic_unselect);
            }
            // Built on every bind so the listener holds this group's current items and this
            // holder.
            apkCheckViewHolder.itemView.setOnClickListener(new ApkSelectAllClickListener(this, items, apkCheckViewHolder));
        } else {
            ApkDetailViewHolder apkDetailViewHolder = (ApkDetailViewHolder) holder;
            int group = ((ItemPosition) this.positions.get(position)).groupIndex;
            int child = ((ItemPosition) this.positions.get(position)).childIndex;
            CacheEntry item = (CacheEntry) this.groups.get(group).items.get(child);

            apkDetailViewHolder.icon.setImageDrawable(item.icon);
            apkDetailViewHolder.title.setText(item.name);
            apkDetailViewHolder.content.setText(item.path);
            apkDetailViewHolder.size.setText(item.label);
            if (selectedItems.contains(item)) {
                apkDetailViewHolder.selectBox.setImageResource(R.drawable.storage_pic_select);
            } else {
                apkDetailViewHolder.selectBox.setImageResource(R.drawable.storage_pic_unselect);
            }
            apkDetailViewHolder.itemView.setOnClickListener(new ApkItemClickListener(this, item, apkDetailViewHolder));
        }
    }
}
