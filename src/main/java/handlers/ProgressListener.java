package handlers;

/** Marker of the screen a CleanParentAdapter opens groups from (CleanParentActivity). */
public interface ProgressListener {
}
