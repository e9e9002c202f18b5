package fastscroll;

/** Marker of a list adapter that works with alterel.view.recyclerviewfastscroll.FastScroller. */
public interface FastScrollAdapter {
}
