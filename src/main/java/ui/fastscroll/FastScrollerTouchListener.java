/*
 * In mode 0, handles touches on a fast scroller. A press or move turns the touch position along
 * the scroller into a fraction of its free track, moves the handle there and scrolls the recycler
 * view to match. Press and release notify the drag listeners held in the scroller's listener
 * holder. Any other mode consumes every touch without acting on it.
 */
package ui.fastscroll;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;


import alterel.view.recyclerviewfastscroll.FastScroller;

import scrolling.DetectResult;
import scrolling.ScrollerListenerHolder;

public final class FastScrollerTouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * Must be a FastScroller when mode is 0, since onTouch casts it.
     */
    public final KeyEvent.Callback scrollerView;

    public FastScrollerTouchListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.scrollerView = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z;
        switch (this.mode) {
            case 0:
                FastScroller fastScroller = (FastScroller) this.scrollerView;
                // Requested on every event so that parent views do not take over the gesture
                // mid-drag.
                fastScroller.requestDisallowInterceptTouchEvent(true);
                // Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE. Both reposition the handle, but
                // drag-start listeners are told only on the press, and only while a recycler view
                // is attached.
                if (motionEvent.getAction() == 0 || motionEvent.getAction() == 2) {
                    if (fastScroller.recyclerView != null && motionEvent.getAction() == 0) {
                        ScrollerListenerHolder scrollerListenerHolder = fastScroller.listenerHolder;
                        if (scrollerListenerHolder.getResultListener() != null) {
                            ((DetectResult) scrollerListenerHolder.getResultListener()).onDragStart();
                        }
                        if (scrollerListenerHolder.getAdListener() != null) {
                            ((DetectResult) scrollerListenerHolder.getAdListener()).onDragStart();
                        }
                    }
                    fastScroller.dragging = true;
                    float c;
                    float height;
                    // touch offset relative to the handle's parent in window coordinates
                    if (fastScroller.isVertical()) {
                        float rawY = motionEvent.getRawY();
                        int[] location = new int[2];
                        location[0] = 0;
                        View handle = fastScroller.handleView;
                        location[1] = (int) handle.getY();
                        ((View) handle.getParent()).getLocationInWindow(location);
                        c = rawY - location[1];
                        // The free track is the scroller's length minus the handle's length.
                        height = (float) (fastScroller.getHeight() - fastScroller.handleView.getHeight());
                    } else {
                        float rawX = motionEvent.getRawX();
                        int[] location = new int[2];
                        View handle = fastScroller.handleView;
                        location[0] = (int) handle.getX();
                        location[1] = 0;
                        ((View) handle.getParent()).getLocationInWindow(location);
                        c = rawX - location[0];
                        height = (float) (fastScroller.getWidth() - fastScroller.handleView.getWidth());
                    }

                    // Example: parent at window y 200, a touch at raw y 700, a 1100 px scroller
                    // and a 100 px handle give (700 - 200) / 1000 = 0.5, which drives both the
                    // handle and the list scroll.
                    float c2 = c/height;
                    fastScroller.setScrollerPosition(c2);
                    FastScroller.scrollRecyclerTo(fastScroller, c2);
                    z = true;
                } else if (motionEvent.getAction() == 1) {
                    fastScroller.dragging = false;
                    if (fastScroller.recyclerView != null) {
                        ScrollerListenerHolder scrollerListenerHolder = fastScroller.listenerHolder;
                        if (scrollerListenerHolder.getResultListener() != null) {
                            ((DetectResult) scrollerListenerHolder.getResultListener()).onDragEnd();
                        }
                        if (scrollerListenerHolder.getAdListener() != null) {
                            ((DetectResult) scrollerListenerHolder.getAdListener()).onDragEnd();
                        }
                    }
                    z = true;
                } else {
                    // Other actions are left unconsumed.
                    z = false;
                }
                return z;
            default:
                // Modes other than 0 consume every event.
                return true;
        }
    }
}
