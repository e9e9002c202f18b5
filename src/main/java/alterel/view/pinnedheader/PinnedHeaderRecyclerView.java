package alterel.view.pinnedheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.JunkItemListener;

/**
 * A RecyclerView whose pinned group header (drawn by PinnedHeaderItemDecoration) takes taps: a tap
 * on the header's check icon (its right end) goes to the checked listener, any other tap on it to
 * the click listener, each with the header's adapter position.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {
    private JunkItemListener clickListener;
    private JunkItemListener checkedListener;
    private View pinnedHeader;
    private int pinnedPosition = -1;
    private int pinnedOffset;
    private boolean downOnHeader;

    public PinnedHeaderRecyclerView(Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPinnedHeaderClickListener(JunkItemListener listener) {
        clickListener = listener;
    }

    public void setOnPinnedHeaderCheckedListener(JunkItemListener listener) {
        checkedListener = listener;
    }

    void setPinnedHeader(View header, int position, int offset) {
        pinnedHeader = header;
        pinnedPosition = position;
        pinnedOffset = offset;
    }

    private boolean onHeader(MotionEvent e) {
        return pinnedHeader != null && pinnedPosition >= 0 && e.getY() < pinnedHeader.getHeight() + pinnedOffset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downOnHeader = onHeader(e);
        }
        return downOnHeader || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!downOnHeader) {
            return super.onTouchEvent(e);
        }
        if (e.getAction() == MotionEvent.ACTION_UP && onHeader(e)) {
            downOnHeader = false;
            boolean onCheck = e.getX() > getWidth() - pinnedHeader.getHeight() * 1.5f;
            JunkItemListener listener = onCheck ? checkedListener : clickListener;
            if (listener != null) {
                listener.toggleCheck(pinnedPosition);
            }
        } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
            downOnHeader = false;
        }
        return true;
    }
}
