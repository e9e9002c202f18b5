/*
 * Binds ToolItem entries into a three-column grid of tool tiles, each with a title, an icon and a
 * click handler. ToolFragment fills items and calls notifyDataSetChanged. Each bind sizes the tile
 * for three columns and attaches a ToolItemClickListener built from this adapter and the position.
 * listener holds the ToolClickListener given at construction.
 */
package alterel.ui.toolfragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import alterel.base.App;

import com.welsalor.alteRel.R;

import items.ToolItem;

import app.garlaria.data.GarlaRiaUtils;

import java.util.List;

import tools.ToolItemClickListener;
import tools.ToolGridViewHolder;
import tools.ToolClickListener;

public class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from outside after construction; it may be null, which getItemCount treats as empty.
     */
    public List items;
    public final Activity activity;
    public final ToolClickListener listener;

    @Override
    public final int getItemCount() {
        return UpgradeUtils.isNullOrEmpty(items) ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast needs the RecyclerView to use a GridLayoutManager, as ToolFragment sets up.
        GridLayoutManager.LayoutParams param = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int spacing = App.appContext.getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration);
        // Width comes from UpgradeUtils.calcGridItemWidth for three columns with the same spacing
        // dimension the grid decoration uses, so tiles and gaps share one measure.
        param.width = UpgradeUtils.calcGridItemWidth(activity, 3, spacing);
        holder.itemView.setLayoutParams(param);
        // Holders always come from onCreateViewHolder below, so this cast holds.
        ToolGridViewHolder gridHolder = (ToolGridViewHolder) holder;
        gridHolder.title.setText(((ToolItem) items.get(position)).titleRes);
        Drawable drawable = ResourcesCompat.getDrawable(App.appContext.getResources(), ((ToolItem) items.get(position)).iconRes, null);
        gridHolder.icon.setBackground(drawable);
        // The position is fixed at bind time and passed with this adapter to the listener.
        gridHolder.itemView.setOnClickListener(new ToolItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View gridView = GarlaRiaUtils.inflate(parent, R.layout.tool_grid_recyclerview_item, parent, false);
        return new ToolGridViewHolder(gridView);
    }
    public ToolAdapter(FragmentActivity activity, ToolClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
