// Stands in for the TXT reader library's TxtReaderContext (library not served by any registry):
// the opened file's paragraphs, the three pages around the reading position (previous, current,
// next), their bitmaps, paints, layout and settings.
package paging;

import android.content.Context;
import android.graphics.Bitmap;

import app.reader.layout.ChapterDraft;
import app.reader.layout.Page;
import app.reader.layout.Paragraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import reader.ReaderPrefs;

public final class PageTaskContext {
    public final Context context;
    public final PageData pageState = new PageData();
    public final BitmapData bitmaps = new BitmapData();
    public final PageLayoutParams layoutParams = new PageLayoutParams();
    public final PaintContext paintContext = new PaintContext();
    public final ReaderPrefs prefs = new ReaderPrefs();
    public boolean bitmapReady;
    public ChapterDraft chapterDraft;
    /** The file's non-empty lines, one paragraph each. */
    public List<String> paragraphs = new ArrayList<>();
    public String charset;
    /** Lines of each paragraph as broken for lineCacheKey (text size, bold, line width). */
    public final Map<Integer, List<Paragraph>> lineCache = new HashMap<>();
    public String lineCacheKey;

    public PageTaskContext(Context context) {
        this.context = context;
    }

    public PaintContext getPaintContext() {
        return paintContext;
    }

    public ReaderPrefs getPrefs() {
        return prefs;
    }

    /** Previous, current and next page; extra holds a refresh flag per page (1 = redraw). */
    public static final class PageData {
        public int[] extra = new int[3];
        public Page[] target = new Page[3];
    }

    public static final class BitmapData {
        public Bitmap[] pageBitmaps = new Bitmap[3];
        public Bitmap backgroundBitmap;
    }
}
