/*
 * Receives a clean list row's position and item when that row is clicked.
 */
package handlers;

import app.common.MediaItem;

public interface OnItemActionListener {
    void onItemAction(int pos, MediaItem item);
}
