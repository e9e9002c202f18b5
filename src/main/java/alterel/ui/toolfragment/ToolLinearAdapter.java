/*
 * Binds ToolItem entries into a vertical list of rows, each with a title, an icon and a click
 * handler. It reuses ToolGridViewHolder with the tool_linear_recyclerview_item layout. Unlike
 * ToolAdapter, it leaves row widths to the layout.
 */
package alterel.ui.toolfragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import alterel.base.App;

import com.welsalor.alteRel.R;

import items.ToolItem;

import app.garlaria.data.GarlaRiaUtils;

import java.util.List;

import tools.ToolClickListener;
import tools.ToolGridViewHolder;
import tools.ToolItemClickListener;

public class ToolLinearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned after construction; null counts as empty in getItemCount.
     */
    public List items;
    public final ToolClickListener listener;

    @Override
    public final int getItemCount() {
        return UpgradeUtils.isNullOrEmpty(items) ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolGridViewHolder linearHolder = (ToolGridViewHolder)holder;
        linearHolder.title.setText(((ToolItem) items.get(position)).titleRes);
        Drawable drawable = ResourcesCompat.getDrawable(App.appContext.getResources(), ((ToolItem) items.get(position)).iconRes, null);
        linearHolder.icon.setBackground(drawable);
        // Same click wiring as the grid: the listener gets this adapter and the position fixed at
        // bind time.
        linearHolder.itemView.setOnClickListener(new ToolItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View linearView = GarlaRiaUtils.inflate(parent, R.layout.tool_linear_recyclerview_item, parent, false);
        return new ToolGridViewHolder(linearView);
    }

    public ToolLinearAdapter(ToolClickListener listener) {
        this.listener = listener;
    }
}
