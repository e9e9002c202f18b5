/*
 * Forwards every child addition or removal in the watched ViewGroup to the fast scroller's
 * onChildrenChanged. Both callbacks make the same call whichever child changed.
 */
package ui.fastscroll;

import android.view.View;
import android.view.ViewGroup;

import alterel.view.recyclerviewfastscroll.FastScroller;

public final class FastScrollerHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final FastScroller scroller;

    public FastScrollerHierarchyListener(FastScroller fastScroller) {
        this.scroller = fastScroller;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        this.scroller.onChildrenChanged();
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        this.scroller.onChildrenChanged();
    }
}
