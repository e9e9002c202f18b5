// Stands in for the TXT reader library's PageParam (library not served by any registry).
package paging;

public final class PageLayoutParams {
    public float lineWidth;
    public float lineHeight;
    public int lineMargin = 30;
    public int paddingTop = 20;
    public int paddingLeft = 20;
    public int paddingRight = 20;
    public int paddingBottom = 20;
    public int viewWidth;
    public int viewHeight;
    public int pageLineCount;
    public int paragraphMargin = 20;
}
