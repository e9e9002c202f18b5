// Stands in for the TXT reader library's PaintContext (library not served by any registry).
package paging;

import android.graphics.Paint;

public final class PaintContext {
    public final Paint textPaint = new Paint();
    public final Paint notePaint = new Paint();
    public final Paint selectTextPaint = new Paint();
    public final Paint sliderPaint = new Paint();
}
