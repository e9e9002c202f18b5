package app.storage;

/** Receiver of the storage list's selection: count, total size and whether all are selected. */
public interface StorageCallback {
    void updateFooter(int selectedCount, String selectedSize, boolean isSelectAll);
}
