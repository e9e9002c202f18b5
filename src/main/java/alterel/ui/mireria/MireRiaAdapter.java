/*
 * Binds the junk-clean list as an expandable list of groups and their entries. positions maps each
 * flat row to an ItemPosition with a group index and child index. View type 0 rows are group
 * headers and type 1 rows are entries. selectedItems holds one Set of selected CacheEntry objects
 * per group category. Both the header tri-state icon and each entry checkbox are drawn from those
 * sets. The check and toggle listeners built in onBindViewHolder receive the same sets, entries
 * and holders, so selection changes flow back through them.
 */
package alterel.ui.mireria;

import app.common.ByteSize;
import app.common.CacheEntry;
import junk.ChildCheckListener;
import app.mireria.ui.ItemViewHolder;
import junk.GroupCheckListener;
import junk.GroupToggleListener;
import app.mireria.ui.GroupViewHolder;
import app.mireria.ToggleTask;
import app.garlaria.data.GarlaRiaUtils;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import alterel.base.App;
import alterel.view.pinnedheader.PinnedHeaderExpandBaseAdapter;

import com.welsalor.alteRel.R;

import model.AppGroup;
import model.ItemPosition;

import java.util.List;
import java.util.Set;

public class MireRiaAdapter extends PinnedHeaderExpandBaseAdapter
        <AppGroup, RecyclerView.ViewHolder> {
    /**
     * Keyed by group category; each value is a Set<CacheEntry>. Every bound group's category needs
     * a set here, because the bind code uses the result without a null check.
     */
    public SparseArray selectedItems;
    /**
     * Assigned by the activity and receives group toggle callbacks.
     */
    public GroupToggleListener listener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a header row and type 1 an entry row; any other type returns null.
        if (viewType == 0) {
            View view = GarlaRiaUtils.inflate(parent, R.layout.junk_clean_title_item, parent, false);


            return new GroupViewHolder(view);


        } else if (viewType == 1) {
            View view = GarlaRiaUtils.inflate(parent, R.layout.junk_clean_item, parent, false);

            return new ItemViewHolder(view);

        }
        return null;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) { // if it is group
            int groupPos = ((ItemPosition) positions.get(position)).groupIndex; // get parent group
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            List<CacheEntry> entries = groups.get(groupPos).items;
            // An expanded header has no bottom margin and only top corners rounded, so its entries
            // continue the card below it. A collapsed header gets the item spacing and a fully
            // rounded background.
            if (groups.get(groupPos).expanded) {
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) groupHolder.itemView.getLayoutParams();
                param.bottomMargin = 0;
                groupHolder.itemView.setLayoutParams(param);
                groupHolder.itemView.setBackgroundResource(R.drawable.white_common_up_corners_bg_click_shadow);
            } else {
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) groupHolder.itemView.getLayoutParams();
                param.bottomMargin = App.appContext.getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration);
                groupHolder.itemView.setLayoutParams(param);
                groupHolder.itemView.setBackgroundResource(R.drawable.white_common_corners_bg_click_shadow);
            }
            int type = groups.get(groupPos).category;
            Set<CacheEntry> selectedItemList = (Set<CacheEntry>) selectedItems.get(type);
            // The check icon has three states: all entries selected shows on, some shows partial,
            // and none shows off. For example, one of three selected gives partial. An empty
            // entries list counts as all selected.
            if (selectedItemList.containsAll(entries)) {
                groupHolder.checkIcon.setImageResource(R.drawable.icon_check_on);
            } else if (selectedItemList.size() > 0) {
                groupHolder.checkIcon.setImageResource(R.drawable.icon_check_part);
            } else {
                groupHolder.checkIcon.setImageResource(R.drawable.icon_check_off);
            }
            // Categories 1 to 4 choose the header icon; any other value leaves titleIcon as it is.
            switch (type) {
                case 1:
                    groupHolder.titleIcon.setBackgroundResource(R.drawable.junk_apk_cache);
                    break;
                case 2:
                    groupHolder.titleIcon.setBackgroundResource(R.drawable.junk_log_cache);
                    break;
                case 3:
                    groupHolder.titleIcon.setBackgroundResource(R.drawable.junk_temp_cache);
                    break;
                case 4:
                    groupHolder.titleIcon.setBackgroundResource(R.drawable.junk_app_cache);
                    break;
                default:
                    break;
            }
            // The header shows the group's own size field, not the size of its selected entries.
            long totalSize = groups.get(groupPos).size;

            groupHolder.sizeText.setText(ByteSize.formatSize(totalSize));
            String title = groups.get(groupPos).title;

            groupHolder.titleText.setText(title);
            int iconResid;
            // Expanded groups show expand_down; collapsed ones show expand_up.
            if (groups.get(groupPos).expanded) {
                iconResid = R.drawable.expand_down;
            } else {
                iconResid = R.drawable.expand_up;
            }
            groupHolder.expandIcon.setImageResource(iconResid);
            // New listeners are built on every bind so they capture this row's group index and
            // current selection set.
            groupHolder.itemView.setOnClickListener(new ToggleTask(this, groupPos));
            GroupCheckListener checkListener = new GroupCheckListener(this, selectedItemList, entries, groupHolder);

            groupHolder.checkIcon.setOnClickListener(checkListener);
        } else if (getItemViewType(position) == 1) {

            ItemViewHolder childHolder = (ItemViewHolder) holder;

            int groupPos = ((ItemPosition) positions.get(position)).groupIndex;
            int childPos = ((ItemPosition) positions.get(position)).childIndex;
            int groupType = groups.get(groupPos).category;
            Set<CacheEntry> selectedItemList = (Set<CacheEntry>) selectedItems.get(groupType);
            // Only the last entry of a group closes the card with a bottom margin and rounded
            // bottom corners. For example, childPos 3 in a group of 4 items.
            if (childPos == groups.get(groupPos).items.size() - 1) {
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) childHolder.itemView.getLayoutParams();
                param.bottomMargin = App.appContext.getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration);
                childHolder.itemView.setLayoutParams(param);
                childHolder.itemView.setBackgroundResource(R.drawable.white_common_down_corners_bg);
            } else {
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) childHolder.itemView.getLayoutParams();
                param.bottomMargin = 0;
                childHolder.itemView.setLayoutParams(param);
                childHolder.itemView.setBackgroundResource(com.welsalor.alteRel.R.color.white);
            }
            CacheEntry item = (CacheEntry) groups.get(groupPos).items.get(childPos);
            // The checkbox reflects whether this exact entry is in its category's selected set.
            if (selectedItemList.contains(item)) {
                childHolder.checkBox.setImageResource(R.drawable.icon_check_on);
            } else {
                childHolder.checkBox.setImageResource(R.drawable.icon_check_off);
            }
            // The view named size is given the entry's name, and text is given its label.
            childHolder.size.setText(item.name);
            Drawable icon = item.icon;

            childHolder.icon.setBackground(icon);
            childHolder.text.setText(item.label);
            // The child listener gets the category set and this entry, so a click can add or
            // remove it and then update the holder.
            ChildCheckListener listener = new ChildCheckListener(this, selectedItemList, item, childHolder);

            childHolder.checkBox.setOnClickListener(listener); // 子布局内的条目布局进行监听
        }
    }
}
