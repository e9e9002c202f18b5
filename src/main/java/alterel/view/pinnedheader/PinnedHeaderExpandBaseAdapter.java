package alterel.view.pinnedheader;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import model.AppGroup;
import model.ItemPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list: one header row (view type 0) per group, followed by the items of the group when
 * it is expanded (view type 1). positions caches where each adapter row lies; clear it whenever
 * groups or their expanded flags change (notifyDataSetChanged clears it too).
 */
public abstract class PinnedHeaderExpandBaseAdapter<G extends AppGroup, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    public List<G> groups = new ArrayList<>();
    public final SparseArray<ItemPosition> positions = new SparseArray<>();

    public PinnedHeaderExpandBaseAdapter() {
        // A full refresh (e.g. after a clean removed rows) also drops the cache.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                positions.clear();
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (groups == null) return 0;
        for (G group : groups) {
            count += 1 + (group.expanded ? group.items.size() : 0);
        }
        return count;
    }

    /** Where the row at this adapter position lies, cached in positions. */
    public ItemPosition getPosition(int adapterPosition) {
        ItemPosition cached = positions.get(adapterPosition);
        if (cached != null) return cached;
        int row = 0;
        for (int g = 0; g < groups.size(); g++) {
            G group = groups.get(g);
            int size = 1 + (group.expanded ? group.items.size() : 0);
            if (adapterPosition < row + size) {
                ItemPosition position = new ItemPosition();
                position.groupIndex = g;
                position.childIndex = adapterPosition - row - 1;
                positions.put(adapterPosition, position);
                return position;
            }
            row += size;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 0 : 1;
    }

    public boolean isHeader(int position) {
        ItemPosition itemPosition = getPosition(position);
        return itemPosition != null && itemPosition.childIndex < 0;
    }

    /** The adapter position of the header of the group that holds this row. */
    public int getHeaderPosition(int position) {
        ItemPosition itemPosition = getPosition(position);
        return itemPosition == null ? -1 : position - itemPosition.childIndex - 1;
    }
}
