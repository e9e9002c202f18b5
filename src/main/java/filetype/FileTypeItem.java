package filetype;

/** One category tile of the clean tab: type code, icon, label, file count and total size. */
public final class FileTypeItem {
    public int type;
    public int icon;
    public String label;
    public int count;
    public long size;
}
