/*
 * Binds the file-type tiles on CleanFragment. Each FileTypeItem supplies a label, an icon resource
 * and a count-and-size line formatted through a string resource. CleanFragment sets the public
 * items list and calls notifyDataSetChanged. Taps go to a FileTypeClickListener built with this
 * adapter and the tapped item.
 */
package alterel.ui.cleanfragment;

import filetype.FileTypeViewHolder;
import filetype.FileTypeItem;
import filetype.ScanProgressListener;
import filetype.FileTypeClickListener;

import app.common.ByteSize;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.garlaria.data.GarlaRiaUtils;
import app.upgrade.util.UpgradeUtils;

import com.welsalor.alteRel.R;

import java.util.List;

public class CleanFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<FileTypeItem> items;
    public final Activity activity;
    public final ScanProgressListener listener;

    public CleanFragmentAdapter(FragmentActivity activity, ScanProgressListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileTypeViewHolder(GarlaRiaUtils.inflate(parent, R.layout.clean_fragment_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        FileTypeViewHolder holder = (FileTypeViewHolder) viewHolder;
        // items must be set before any bind. getItemCount reports 0 while the list is null or
        // empty, so no bind happens until it is set.
        FileTypeItem item = items.get(position);

        holder.labelView.setText(item.label);
        int idRes = item.icon;
        holder.iconView.setImageResource(idRes);

       // The item's count and its size, formatted by ByteSize.formatSize, fill the two arguments
       // of the string resource.
       String label = activity.getString(R.string.clean_fragment_type_string,
                item.count, ByteSize.formatSize(item.size));
        holder.countView.setText(label);
        // A new listener is attached on every bind, so a recycled holder always points at its
        // current item.
        holder.itemView.setOnClickListener(new FileTypeClickListener(this,item));

    }

    @Override
    public final int getItemCount() {
        return UpgradeUtils.isNullOrEmpty(items) ? 0 : items.size();
    }


}
