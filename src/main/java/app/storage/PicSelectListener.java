package app.storage;

/** Receiver of the picture grid's selection: count, total size and whether all are selected. */
public interface PicSelectListener {
    void updateDeleteButton(int selectedCount, String selectedSize, boolean isSelectAll);
}
