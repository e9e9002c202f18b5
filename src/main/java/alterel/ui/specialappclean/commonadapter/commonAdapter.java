/*
 * Lists media items in a RecyclerView and tracks which of them the user has selected. setData
 * replaces the item list, empties the selection and refreshes the rows. onBindViewHolder shows
 * each row's album, title and formatted size, and picks the select icon by whether the item is in
 * selectedBeans. Row clicks and icon clicks go to ItemClickListener and SelectToggleClickListener,
 * which are given this adapter and the item. The dialog and callback fields must be assigned
 * before getDialog or getListener is called.
 */
package alterel.ui.specialappclean.commonadapter;

import app.clean.dialog.SelectToggleClickListener;
import app.clean.scan.CommonOneCallback;
import app.clean.scan.ItemClickListener;
import app.common.ByteSize;
import app.common.MediaItem;
import app.upgrade.util.UpgradeUtils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.Job;

public final class commonAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * None of these fields is assigned in this class.
     */
    public Dialog dialog;
    public TextView titleView;
    public ProgressBar progressBar;

    public Job dialogHelper;
    public Activity activity;

    public CommonOneCallback mListen;

    /**
     * Replaced wholesale by setData; getItemCount treats null as empty.
     */
    public ArrayList<MediaItem> beans = new ArrayList<>();

    /**
     * Final, so it is cleared in place rather than replaced; contains checks membership through
     * the MediaItem equals method.
     */
    public final ArrayList<MediaItem> selectedBeans=new ArrayList();

    /**
     * Calls throwLateinitError when dialog was never set; if that call returns, throw null raises
     * a NullPointerException.
     */
    public final Dialog getDialog() {
        Dialog dialog = this.dialog;
        if(dialog == null) {
            UpgradeUtils.throwLateinitError("dialog");
            throw null;
        }

        return dialog;
    }

    /**
     * Same contract as getDialog, applied to mListen.
     */
    public final CommonOneCallback getListener() {
        CommonOneCallback listener = this.mListen;
        if(listener == null) {
            UpgradeUtils.throwLateinitError("mListen");
            throw null;
        }

        return listener;
    }

    /**
     * The list is stored, not copied, and must be an ArrayList or null, or the cast throws
     * ClassCastException; clearing the selection keeps items from the old list from showing as
     * selected.
     */
    public final void setData(Activity activity, List beans) {
        this.beans = (ArrayList)beans;
        this.activity = activity;
        this.selectedBeans.clear();
        this.notifyDataSetChanged();

    }

    /**
     * Adds each item's size into a long, e.g. 1024 and 2048 bytes give 3072, then formats the sum;
     * an empty list formats 0. Every element must be a MediaItem, or the cast throws.
     */
    public final String formatTotalSize(ArrayList list) {
        long totalSize = 0L;
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            MediaItem treeNode = (MediaItem)iterator.next();
            totalSize += treeNode.size;
        }

        String sizeText = ByteSize.formatSize((double)totalSize);
        UpgradeUtils.checkExpressionValueIsNotNull(sizeText, "formatByteToString(totalSize.toDouble())");
        return sizeText;
    }

    public final int getItemCount() {
        int count;
        // A null list counts as zero rows instead of failing.
        if(this.beans == null) {
            count = 0;
        } else {
            ArrayList items = this.beans;
            UpgradeUtils.checkNotNull(items);
            count = items.size();
        }

        return count;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpgradeUtils.checkParameterIsNotNull(holder, "holder");
        final ContentItemHolder contentItemHolder = (ContentItemHolder)holder;

        ArrayList items = this.beans;
        UpgradeUtils.checkNotNull(items);
        // The position must be within beans; if the list changes without notifying the adapter,
        // get can throw IndexOutOfBoundsException.
        Object bean = items.get(position);
        UpgradeUtils.checkExpressionValueIsNotNull(bean, "beans!![position]");
        final MediaItem treeNode = (MediaItem)bean;

        String album = treeNode.album;
        contentItemHolder.titleView.setText(album);


        String title = treeNode.title;
        contentItemHolder.contentView.setText(title);


        String size = ByteSize.formatSize(treeNode.size);
        contentItemHolder.sizeView.setText(size);



        // Both branches set the icon on every bind because recycled holders keep the previous
        // row's image.
        if(this.selectedBeans.contains(treeNode)==true) {
            contentItemHolder.selectIcon.setImageResource(R.drawable.storage_pic_select);
        } else {
            contentItemHolder.selectIcon.setImageResource(R.drawable.storage_pic_unselect);
        }
        // Listeners are replaced on each bind, so a recycled holder never acts on the item it
        // showed before.
        holder.itemView.setOnClickListener(new ItemClickListener(this,position,treeNode,1));
        contentItemHolder.selectIcon.setOnClickListener(new SelectToggleClickListener(this, treeNode, contentItemHolder, 0));

    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UpgradeUtils.checkParameterIsNotNull(parent, "parent");
        // Passing false for attachToRoot leaves adding the row to RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apk_app_content_item, parent, false);
        UpgradeUtils.checkExpressionValueIsNotNull(view, "from(parent.context).inf…tent_item, parent, false)");
        return new ContentItemHolder(view);
    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat findViewById; each
     * lookup goes through a not-null check before the cast.
     */
    public static final class ContentItemHolder
            extends RecyclerView.ViewHolder {
        public final ImageView selectIcon;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView sizeView;

        public ContentItemHolder(final View itemView) {
            super(itemView);

            View iconView = itemView.findViewById(R.id.icon);
            UpgradeUtils.checkExpressionValueIsNotNull(iconView, "itemView.findViewById(R.id.icon)");
            ImageView icon = (ImageView)iconView;

            View selectView = itemView.findViewById(R.id.select);
            UpgradeUtils.checkExpressionValueIsNotNull(selectView, "itemView.findViewById(R.id.select)");
            ImageView select = (ImageView)selectView;

            View titleLookup = itemView.findViewById(R.id.title);
            UpgradeUtils.checkExpressionValueIsNotNull(titleLookup, "itemView.findViewById(R.id.title)");
            TextView title = (TextView)titleLookup;

            View contentLookup = itemView.findViewById(R.id.content);
            UpgradeUtils.checkExpressionValueIsNotNull(contentLookup, "itemView.findViewById(R.id.content)");
            TextView content = (TextView)contentLookup;

            View sizeLookup = itemView.findViewById(R.id.size);
            UpgradeUtils.checkExpressionValueIsNotNull(sizeLookup, "itemView.findViewById(R.id.size)");
            TextView size = (TextView)sizeLookup;

            this.selectIcon = select;
            this.titleView = title;

            this.contentView = content;

            this.sizeView = size;

        }
    }
}
