package alterel.view.pinnedheader;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the group at the top of the list over the rows, pushed up by the next
 * header; it tells a PinnedHeaderRecyclerView where it is so taps on it can be handled.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private RecyclerView.ViewHolder header;

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // no header is drawn until one is found below, so none takes taps
        if (parent instanceof PinnedHeaderRecyclerView) {
            ((PinnedHeaderRecyclerView) parent).setPinnedHeader(null, -1, 0);
        }
        if (!(parent.getAdapter() instanceof PinnedHeaderExpandBaseAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderExpandBaseAdapter adapter = (PinnedHeaderExpandBaseAdapter) parent.getAdapter();
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = first == RecyclerView.NO_POSITION ? -1 : adapter.getHeaderPosition(first);
        if (headerPosition < 0) {
            return;
        }
        if (header == null) {
            header = adapter.createViewHolder(parent, 0);
        }
        adapter.bindViewHolder(header, headerPosition);
        View view = header.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // the row's own height (56dp for the junk list), as the list lays it out
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, view.getLayoutParams().height));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.isHeader(position)) {
                offset = Math.min(0, child.getTop() - view.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), offset);
        view.draw(canvas);
        canvas.restore();
        if (parent instanceof PinnedHeaderRecyclerView) {
            ((PinnedHeaderRecyclerView) parent).setPinnedHeader(view, headerPosition, offset);
        }
    }
}
