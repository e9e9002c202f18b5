package app.model;

import java.util.ArrayList;

public final class SelectionLists {
    public final ArrayList allItems = new ArrayList();
    public final ArrayList selectedItems = new ArrayList();
    public final ArrayList pendingItems = new ArrayList();

    /**
     * Getters return the live lists, so callers' changes show up here directly.
     */
    public final ArrayList getSelectedItems() {
        return this.selectedItems;
    }

    public final ArrayList getPendingItems() {
        return this.pendingItems;
    }

    public final ArrayList getAllItems() {
        return this.allItems;
    }
}
