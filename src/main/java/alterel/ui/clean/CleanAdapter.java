/*
 * Binds scanned MediaItem rows for CleanActivity. Each row shows name, path, date and size, a
 * checked or unchecked mark taken from checkedItems, and an icon chosen by item type. Row and
 * checkbox taps go to listener objects that receive this adapter. showDeleteConfirm builds the
 * delete dialog, whose two buttons are DeleteConfirmListener codes 0 and 1. setItems swaps the
 * list and, depending on CleanActivity.pageType, also publishes it to ScanHolder so the viewers
 * can index it by position.
 */
package alterel.ui.clean;

import app.common.ByteSize;
import app.common.MediaItem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import app.garlaria.data.GarlaRiaUtils;

import com.welsalor.alteRel.R;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import fastscroll.FastScrollAdapter;

import scan.ScanHolder;

import handlers.CleanItemSelectListener;
import handlers.DeleteConfirmListener;
import handlers.StorageItemViewHolder;
import cleaner.CleanResultCallback;
import handlers.OnItemActionListener;
import handlers.CleanItemClickListener;

public class CleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollAdapter {
    public final Activity activity;
    public final OnItemActionListener itemClickListener;
    public final CleanResultCallback checkListener;
    public Thread worker;
    public ProgressBar progressBar;
    public TextView progressText;
    public Dialog progressDialog;
    /**
     * The selection set is matched with contains, so a row shows as checked whenever an equal
     * MediaItem is in it, even after the list is swapped by a search.
     */
    public final ArrayList checkedItems = new ArrayList();
    public List items;

    public CleanAdapter(Activity activity, OnItemActionListener itemClickListener, CleanResultCallback checkListener) {
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.checkListener = checkListener;
    }

    /**
     * The list must not be null, since iterating a null list throws. An empty list sums to 0. For
     * example, sizes 1024 and 2048 give 3072, which ByteSize.formatSize then formats.
     */
    public final String formatTotalSize(List items) {
        long totalSize = 0L;
        for (MediaItem item : (List<MediaItem>) items) {
            totalSize += item.size;
        }
        return ByteSize.formatSize(totalSize);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so binding never runs against it.
        return UpgradeUtils.isNullOrEmpty(this.items) ? 0 : this.items.size();
    }

    public final void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(this.activity.getString(R.string.delect_warn));
        builder.setPositiveButton(this.activity.getString(R.string.delect_positive), new DeleteConfirmListener(this, 0));
        builder.setNeutralButton(this.activity.getString(R.string.delect_neutral),  new DeleteConfirmListener(this, 1));
        AlertDialog delectDialog = builder.create();
        delectDialog.show();
        Window window = delectDialog.getWindow();
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 95% of the display width, for example 1026 px on a 1080 px display.
        // Gravity 17 is Gravity.CENTER, and the attributes are applied after show().
        params.width = (int)(display.getWidth() * 0.95D);
        params.gravity = 17;
        window.setAttributes(params);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StorageItemViewHolder viewHolder = (StorageItemViewHolder)holder;
        // Positions past the end of the list leave the row unbound.
        if (position < this.items.size()) {
            MediaItem item = ((MediaItem)items.get(position));
            String path = item.title;
            Drawable icon = item.icon;

            Boolean checked = checkedItems.contains(((MediaItem)this.items.get(position)));
            if (checked) {
                viewHolder.selectView.setImageResource(R.drawable.storage_pic_select);
            } else {
                viewHolder.selectView.setImageResource(R.drawable.storage_pic_unselect);
            }
            viewHolder.titleView.setText(item.album);
            viewHolder.contentView.setText(path);
            // dateAdded is in seconds and is multiplied to milliseconds (5 becomes 5000). The
            // value -1 means it is absent, and then dateModified is passed on unscaled.
            long l = item.dateAdded;
            if (l != -1) {
                viewHolder.timeView.setText(UpgradeUtils.formatDateTime(l * 1000L));
            }else {
                viewHolder.timeView.setText(UpgradeUtils.formatDateTime(item.dateModified));
            }
            viewHolder.sizeView.setText(ByteSize.formatSize(item.size));
            // The size is made visible on every bind because folder rows hide it and rows are
            // recycled.
            viewHolder.sizeView.setVisibility(View.VISIBLE);
            switch (item.type) {
                case 1:
                    // Pictures and videos load a thumbnail from the content uri when present, and
                    // otherwise from the path.
                    if (item.uri != null) {
                        ImageLoader.loadUri(this.activity, item.uri, viewHolder.iconView);
                    } else {
                        ImageLoader.loadPath(this.activity, path, viewHolder.iconView);
                    }
                    break;
                case 2:
                    if (item.uri != null) {
                        ImageLoader.loadUri(this.activity, item.uri, viewHolder.iconView);
                    } else {
                        ImageLoader.loadPath(this.activity, path, viewHolder.iconView);
                    }
                    break;
                case 3:
                    // Any failure while setting the APK icon also falls back to the generic icon.
                    try {
                        if (icon != null) {
                            viewHolder.iconView.setImageDrawable(icon);
                        } else {
                            viewHolder.iconView.setImageResource(R.drawable.file_apk);
                        }
                    } catch (Exception e) {
                        viewHolder.iconView.setImageResource(R.drawable.file_apk);
                    }
                    break;
                case 4:
                    viewHolder.iconView.setImageResource(R.drawable.file_audio);
                    break;
                case 6:
                    viewHolder.iconView.setImageResource(R.drawable.file_zip);
                    break;
                case 5:
                    // Extensions are matched anywhere in the path, not only at the end, and the
                    // first match in this order wins. When none matches, no icon is set here.
                    if(path.lastIndexOf(".txt") != -1) {
                        viewHolder.iconView.setImageResource(R.drawable.file_txt);
                    }else if(path.lastIndexOf(".word") != -1) {
                        viewHolder.iconView.setImageResource(R.drawable.file_word);
                    }else if(path.lastIndexOf(".js") != -1) {
                        viewHolder.iconView.setImageResource(R.drawable.file_js);
                    }else if(path.lastIndexOf(".pdf") != -1) {
                        viewHolder.iconView.setImageResource(R.drawable.file_pdf);
                    }else if(path.lastIndexOf(".json") != -1) {
                        viewHolder.iconView.setImageResource(R.drawable.file_json);
                    }
                    break;
                case 7:
                    // A path containing ".temp" or ".tmp" gets the temp icon, and one containing
                    // ".log" gets the log icon.
                    if(path.lastIndexOf(".temp") != -1 || path.lastIndexOf(".tmp") != -1) {
                        viewHolder.iconView.setImageResource(R.drawable.file_temp);
                    }else if(path.lastIndexOf(".log") != -1) {
                        viewHolder.iconView.setImageResource(R.drawable.file_log);
                    }
                    break;
                case 9:
                case 10:
                    // Types 9 and 10 get a folder icon and no size.
                    viewHolder.iconView.setImageResource(R.drawable.myfolder);
                    viewHolder.sizeView.setVisibility(View.GONE);
                    break;
                default:
                    viewHolder.iconView.setImageResource(R.drawable.file_none);
                    break;
            }
             // New listeners are attached on each bind, carrying the current item and position.
             viewHolder.itemView.setOnClickListener(new CleanItemClickListener(this, item,position));
            viewHolder.selectView.setOnClickListener(new CleanItemSelectListener(this, item,viewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Every view type uses the same row layout, which is inflated without attaching it to the
        // parent.
        return new StorageItemViewHolder(GarlaRiaUtils.inflate(viewGroup, R.layout.clean_filebean_item,viewGroup, false));
    }

    public final void setItems(List items) {
        // Video, picture and audio pages also publish the list to ScanHolder, so a position passed
        // by onItemAction indexes the same list.
        if (CleanActivity.pageType == 2) {
            ScanHolder.state.videoPlayList = items;
        }
        if (CleanActivity.pageType == 4) {
            ScanHolder.state.audioPlayList = items;
        }
        if (CleanActivity.pageType == 1) {
            ScanHolder.state.photoViewList = items;
        }
        // notifyDataSetChanged redraws every row from the new list.
        this.items = items;
        notifyDataSetChanged();
    }
}
