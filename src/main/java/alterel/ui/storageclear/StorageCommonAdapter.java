/*
 * Binds CacheEntry items to rows, showing an icon, name, key, last-modified time of the file at
 * that key, size label and a selection checkbox. selectedItems holds the chosen entries and
 * decides which checkbox image a row gets. Each checkbox gets a MultiActionClickListener built
 * with code 2 and given the adapter, entry and holder. formatTotalSize sums entry sizes into one
 * formatted string.
 */
package alterel.ui.storageclear;

import app.common.CacheEntry;
import app.common.ByteSize;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

import folder.actions.MultiActionClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.storage.CommonStorageViewHolder;
import app.storage.StorageCallback;

public final class StorageCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and replaced wholesale by the owning activity; call notifyDataSetChanged after
     * swapping it.
     */
    public ArrayList data;
    public final StorageCallback listener;
    /**
     * Membership uses contains(), so CacheEntry.equals decides whether a row shows as selected.
     */
    public final ArrayList selectedItems;

    public StorageCommonAdapter(Activity mContext, ArrayList data, StorageCallback mListen) {
        this.data = data;
        this.listener = mListen;
        this.selectedItems = new ArrayList();
    }

    /**
     * Example: entries of 1024 and 2048 bytes pass 3072 to ByteSize.formatSize. An empty list
     * passes 0.
     */
    public final String formatTotalSize(List list) {
        Iterator iterator = list.iterator();
        long totalSize = 0L;
        while (iterator.hasNext()) {
            totalSize += ((CacheEntry) iterator.next()).size;
        }
        return ByteSize.formatSize(totalSize);
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.data;
        // Null data counts as zero rows.
        return list != null && list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        CommonStorageViewHolder vh = (CommonStorageViewHolder) holder;

        Object item = this.data.get(i);
        final CacheEntry info = (CacheEntry) item;

        Drawable icon = ((CacheEntry) this.data.get(i)).icon;
        vh.icon.setImageDrawable(icon);
        String name = ((CacheEntry) this.data.get(i)).name;
        vh.title.setText(name);
        String key = ((CacheEntry) this.data.get(i)).key;
        vh.content.setText(key);
        // The key is used as a file path. File.lastModified() returns 0 for a missing file, so
        // such rows show the epoch time in the device's local time zone.
        long output = (new File(((CacheEntry) this.data.get(i)).key)).lastModified();
        Date date = new Date(output);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = formatter.format(date);
        vh.time.setText(time);
        String label = ((CacheEntry) this.data.get(i)).label;
        vh.size.setText(label);
        boolean contains = this.selectedItems.contains(info);
        ImageView select = vh.select;
        if (contains) {
            select.setImageResource(R.drawable.storage_pic_select);
        } else {
            select.setImageResource(R.drawable.storage_pic_unselect);
        }

        // A new listener is attached on every bind, so it always holds the entry currently shown
        // in this recycled holder.
        select.setOnClickListener(new MultiActionClickListener(this, info, vh, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.storage_common_item, parent, false);
        return new CommonStorageViewHolder(view);
    }
}
