package app.clean.scan;

import app.common.MediaItem;

/**
 * What the per-type file lists tell their page: the selection changed, or a file was tapped.
 */
public interface CommonOneCallback {
    void updateSelectionState(int count, String size, boolean allSelected);

    void openFile(int position, MediaItem item);
}
