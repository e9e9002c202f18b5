/*
 * Renders tool tiles in a two-column grid. Each bind sizes the cell through calcGridItemWidth for
 * two columns and adds icon and title margins on shorter screens. It then fills in the item's
 * title and icon resources and attaches a click listener that carries this adapter and the tile
 * position. The owner assigns items and calls notifyDataSetChanged.
 */
package alterel.ui.main;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alterel.base.App;

import com.welsalor.alteRel.R;

import items.ToolItem;
import tools.ToolClickListener;
import tools.ToolGridViewHolder;
import tools.ToolItemClickListener;

import java.util.List;

import app.garlaria.data.GarlaRiaUtils;

import app.upgrade.util.UpgradeUtils;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount guards against this being null or empty.
     */
    public List<ToolItem> items;

    public final Activity activity;

    public final ToolClickListener handler;

    @Override
    public final int getItemCount() {
        return UpgradeUtils.isNullOrEmpty(this.items) ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ToolGridViewHolder holder = (ToolGridViewHolder) viewHolder;
        // The cast assumes a GridLayoutManager lays out this RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        int itemDecoration = App.instance.getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration);
        layoutParams.width = UpgradeUtils.calcGridItemWidth(this.activity, 2, itemDecoration);
        // screenWidth is a float, so the ratio below is not truncated. 1920 / 1080 ≈ 1.78 takes
        // the margin branch, while 2340 / 1080 ≈ 2.17 keeps the layout's own margins.
        float screenWidth = UpgradeUtils.getScreenWidth(this.activity);
        // screens with a height/width ratio below 1.8 get explicit item margins
        if (!(UpgradeUtils.getScreenHeight(this.activity) / screenWidth >= 1.8d)) {
            UpgradeUtils.setViewMargins(holder.icon, App.instance.getResources().getDimensionPixelSize(R.dimen.main_item_icon_top_margin), App.instance.getResources().getDimensionPixelSize(R.dimen.main_item_icon_bottom_margin));
            UpgradeUtils.setViewMargins(holder.title, 0, App.instance.getResources().getDimensionPixelSize(R.dimen.main_item_text_bottom_margin));
        }
        // The params are written back after the margin calls so the new width takes effect.
        viewHolder.itemView.setLayoutParams(layoutParams);
        holder.title.setText(this.items.get(position).titleRes);
        holder.icon.setBackground(ResourcesCompat.getDrawable(App.instance.getResources(), this.items.get(position).iconRes, null));
        // A new listener per bind captures the current position, so a recycled view clicks through
        // to the item it now shows.
        holder.itemView.setOnClickListener(new ToolItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type inflates the same tile layout.
        return new ToolGridViewHolder(GarlaRiaUtils.inflate(viewGroup, R.layout.main_activity_recyclerview_item, viewGroup, false));
    }

    public MainAdapter(final FragmentActivity fragmentActivity, ToolClickListener handler) {
        this.activity = fragmentActivity;
        this.handler = handler;
    }
}
