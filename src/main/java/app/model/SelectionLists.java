/*
 * Holds three media item lists. The getters expose them under other names: getSelectedItems
 * returns halfyear, getPendingItems returns early, and getAllItems returns week.
 */
package app.model;

import java.util.ArrayList;

import app.common.MediaItem;

public final class SelectionLists {
    public final ArrayList<MediaItem> week = new ArrayList<>();
    public final ArrayList<MediaItem> halfyear = new ArrayList<>();
    public final ArrayList<MediaItem> early = new ArrayList<>();

    public final ArrayList getSelectedItems() {
        return this.halfyear;
    }

    public final ArrayList getPendingItems() {
        return this.early;
    }

    public final ArrayList getAllItems() {
        return this.week;
    }
}
