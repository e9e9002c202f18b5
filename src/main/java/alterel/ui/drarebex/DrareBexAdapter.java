/*
 * RecyclerView adapter that shows each entry of beans as a row with its name, key and label, and
 * marks a row as chosen when its entry is in the selected list. beans and activity are filled in
 * by DrareBexActivity.refresh. The per-row click listener receives this adapter, the entry and the
 * holder, so selection changes go through the shared selected list. getDialog returns the dialog
 * field and throws when it is null.
 */
package alterel.ui.drarebex;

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

import app.common.CacheEntry;

import kotlinx.coroutines.Job;

import java.util.ArrayList;

import app.clean.dialog.SelectToggleClickListener;

import app.upgrade.util.UpgradeUtils;

public final class DrareBexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public Dialog dialog;
    public Job dataLoader;
    public ProgressBar progressBar;
    public TextView statusText;
    /**
     * Elements are read as CacheEntry in onBindViewHolder; refresh replaces the whole list
     * reference.
     */
    public ArrayList beans = new ArrayList();
    /**
     * Final, so it is cleared in place rather than replaced. Membership uses contains, which
     * relies on CacheEntry equality and scans the list on each bind.
     */
    public final ArrayList selected = new ArrayList();

    /**
     * Looks up the select, title, content and size views once per holder, so binding a recycled
     * row needs no further lookups.
     */
    public static final class ContentItemHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;
        public final ImageView selectView;
        public final TextView sizeView;
        public final TextView titleView;

        public ContentItemHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.icon);
            UpgradeUtils.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.icon)");
            ImageView imageView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.select);
            UpgradeUtils.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.select)");
            this.selectView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.title);
            UpgradeUtils.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.title)");
            this.titleView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.content);
            UpgradeUtils.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.content)");
            this.contentView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.size);
            UpgradeUtils.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.size)");
            this.sizeView = (TextView) findViewById5;
        }
    }

    /**
     * Ends in a throw whenever dialog was never assigned, so callers must set the field before
     * asking for it.
     */
    public final Dialog getDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        UpgradeUtils.throwLateinitError("dialog");
        throw null;
    }

    /**
     * A null beans counts as an empty list rather than throwing.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList arrayList = this.beans;
        if (arrayList == null) {
            return 0;
        }
        UpgradeUtils.checkNotNull(arrayList);
        return arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UpgradeUtils.checkNotNullWithMessage(viewHolder, "holder");
        ContentItemHolder contentItemHolder = (ContentItemHolder) viewHolder;
        ArrayList arrayList = this.beans;
        UpgradeUtils.checkNotNull(arrayList);
        Object obj = arrayList.get(i);
        UpgradeUtils.checkNotNullExpressionValue(obj, "beans!![position]");
        CacheEntry cacheEntry = (CacheEntry) obj;
        contentItemHolder.titleView.setText(cacheEntry.name);
        contentItemHolder.contentView.setText(cacheEntry.key);
        contentItemHolder.sizeView.setText(cacheEntry.label);
        // The icon is set on both branches because holders are recycled; leaving one out would let
        // a row show the previous row's selection state.
        if (this.selected.contains(cacheEntry)) {
            contentItemHolder.selectView.setImageResource(R.drawable.storage_pic_select);
        } else {
            contentItemHolder.selectView.setImageResource(R.drawable.storage_pic_unselect);
        }
        // A new listener is attached on each bind so it always refers to the entry now shown in
        // this holder, not one from an earlier position.
        contentItemHolder.itemView.setOnClickListener(new SelectToggleClickListener(this, cacheEntry, contentItemHolder, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        UpgradeUtils.checkNotNullWithMessage(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still lets the XML layout params apply. The view type argument is ignored, so every row
        // uses this one layout.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.apk_app_content_item, viewGroup, false);
        UpgradeUtils.checkNotNullExpressionValue(inflate, "from(parent.context).inf…tent_item, parent, false)");
        return new ContentItemHolder(inflate);
    }
}
