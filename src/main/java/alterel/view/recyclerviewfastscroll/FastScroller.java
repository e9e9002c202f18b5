package alterel.view.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import scrolling.ScrollerListenerHolder;
import ui.fastscroll.FastScrollerHierarchyListener;
import ui.fastscroll.FastScrollerTouchListener;

/** A fast-scroll bar beside a RecyclerView: a handle that follows the list and drags it. */
public class FastScroller extends LinearLayout {
    public RecyclerView recyclerView;
    public View handleView;
    public boolean dragging;
    public final ScrollerListenerHolder listenerHolder = new ScrollerListenerHolder();

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new FastScrollerHierarchyListener(this));
        float density = getResources().getDisplayMetrics().density;
        handleView = new View(context);
        handleView.setBackgroundColor(0x802196F3);
        addView(handleView, new LayoutParams((int) (6 * density), (int) (40 * density)));
        handleView.setOnTouchListener(new FastScrollerTouchListener(this, 0));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!dragging) {
                    onChildrenChanged();
                }
            }
        });
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }

    /** Places the handle at a relative position 0..1 of the bar. */
    public void setScrollerPosition(float relative) {
        float r = Math.max(0f, Math.min(1f, relative));
        if (isVertical()) {
            handleView.setY(r * (getHeight() - handleView.getHeight()));
        } else {
            handleView.setX(r * (getWidth() - handleView.getWidth()));
        }
    }

    /** Scrolls the list to the item at a relative position 0..1. */
    public static void scrollRecyclerTo(FastScroller scroller, float relative) {
        RecyclerView rv = scroller.recyclerView;
        if (rv == null || rv.getAdapter() == null) {
            return;
        }
        int count = rv.getAdapter().getItemCount();
        if (count > 0) {
            int position = (int) (Math.max(0f, Math.min(1f, relative)) * (count - 1));
            rv.scrollToPosition(position);
        }
    }

    /** Moves the handle to where the list is scrolled. */
    public void onChildrenChanged() {
        if (recyclerView == null || handleView == null) {
            return;
        }
        int range = isVertical() ? recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
                : recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        int offset = isVertical() ? recyclerView.computeVerticalScrollOffset() : recyclerView.computeHorizontalScrollOffset();
        setScrollerPosition(range > 0 ? (float) offset / range : 0f);
    }
}
