/*
 * Binds each ItemGroup to a grid card showing the last segment of the group's name, its item count
 * and a thumbnail of its first item. CleanParentActivity assigns the public groups list and calls
 * notifyDataSetChanged. Every bind resizes the card from the screen width.
 */
package alterel.ui.clean;

import app.common.ItemGroup;
import app.common.MediaItem;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garlaria.data.GarlaRiaUtils;
import app.upgrade.util.UpgradeUtils;

import alterel.base.App;

import com.welsalor.alteRel.R;

import image.ImageLoader;

import java.util.List;

import handlers.OpenCleanListener;
import handlers.ProgressListener;
import handlers.SummaryViewHolder;

public class CleanParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ItemGroup> groups;
    public final Activity activity;
    public final ProgressListener listener;

    public CleanParentAdapter(Activity activity, ProgressListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
    
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryViewHolder(GarlaRiaUtils.inflate(parent, R.layout.clean_group_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Guards against a null list, or a position left over after the list was replaced by a
        // shorter one.
        if (groups == null || position >= groups.size()) {
            return;
        }
        final SummaryViewHolder holder = (SummaryViewHolder) viewHolder;

        String label =groups.get(position).name;
        if (label == null) {
            label = "";
        }
        List<MediaItem> items = groups.get(position).getItems();

        // The cast requires a GridLayoutManager, which CleanParentActivity installs. The card
        // width and the icon height get the same value, so the thumbnail area is square.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        FrameLayout.LayoutParams imgviewParams = (FrameLayout.LayoutParams) holder.iconView.getLayoutParams();
        int spanWidth = UpgradeUtils.calcGridItemWidth(activity, 2, App.appContext.getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration));
        layoutParams.width = spanWidth;
        imgviewParams.height = spanWidth;
        holder.itemView.setLayoutParams(layoutParams);
        holder.iconView.setLayoutParams(imgviewParams);
        // Keeps only the text after the last slash, so "/storage/emulated/0/DCIM/Camera" becomes
        // "Camera". With no slash, lastIndexOf gives -1 and the whole label is kept.
        label=label.substring(label.lastIndexOf("/")+1);
        holder.nameView.setText(label);
        // For a group without items, binding stops here, before the count, thumbnail and click
        // handler are set.
        if(items == null||items.size() ==0) return;
        String nums = items.size() +"个";
        holder.numView.setText(nums);
        // The first item's uri is used when present; otherwise its title is passed to loadPath as
        // a file path.
        if (items.size() > 0 && items.get(0).uri != null) {
            ImageLoader.loadUri(activity, items.get(0).uri, holder.iconView);
        } else {
            ImageLoader.loadPath(activity, items.get(0).title, holder.iconView);
        }

        // Each bind attaches a new listener that holds this adapter and the group's current item
        // list.
        holder.itemView.setOnClickListener(new OpenCleanListener(this,items));//跳转路径

    }

    @Override
    public final int getItemCount() {
        return UpgradeUtils.isNullOrEmpty(groups)?0:groups.size();
    }


}
