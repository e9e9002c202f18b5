package scrolling;

/** Behaviour told when the user starts and stops dragging the fast scroller's handle. */
public interface DetectResult {
    void onDragStart();

    void onDragEnd();
}
