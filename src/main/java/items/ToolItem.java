package items;

import scan.ScanType;

/** One tool cell or row: icon, title and the type its click opens. */
public class ToolItem {
    public int iconRes;
    public int titleRes;
    public ScanType type;
}
