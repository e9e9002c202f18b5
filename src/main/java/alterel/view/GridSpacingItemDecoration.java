package alterel.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing around the cells of a grid: hSpacing between columns and at both sides, vSpacing between rows. */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;

    public GridSpacingItemDecoration(int spanCount, int hSpacing, int vSpacing) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = hSpacing - column * hSpacing / spanCount;
        outRect.right = (column + 1) * hSpacing / spanCount;
        if (position < spanCount) {
            outRect.top = vSpacing;
        }
        outRect.bottom = vSpacing;
    }
}
