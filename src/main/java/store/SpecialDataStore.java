package store;

import java.util.ArrayList;

import app.common.CacheEntry;

/**
 * The file list of the last special-folder load (Downloads, documents), handed from the loader to
 * its screen.
 */
public final class SpecialDataStore {
    public static final SpecialDataStore store = new SpecialDataStore();

    private volatile ArrayList<CacheEntry> items = new ArrayList<>();

    public void setItems(ArrayList<CacheEntry> items) {
        this.items = items;
    }

    public ArrayList<CacheEntry> getItems() {
        return items;
    }
}
