// Stands in for the TXT reader library's TxtReaderView (library not served by any registry): reads
// the file on a worker thread in its own charset, then shows the current page's bitmap and turns
// pages on a tap at the left/right third or a horizontal swipe. Page-switch styles are stored,
// every style turns the page at once.
package com.eltetec.txtreaderlib.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.loader.LoadCallback;
import app.reader.layout.ChapterDraft;
import app.reader.layout.Page;
import app.reader.layout.ReaderError;
import app.reader.layout.TxtChar;

import com.eltetec.txtreaderlib.utils.FileCharsetDetector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import paging.PageTaskContext;
import reader.ReaderPrefs;
import reader.txt.TxtPageTask;
import tasks.PageTaskNext;

public class TxtReaderView extends View {
    private final PageTaskContext readerContext;
    private float downX;
    /** Called for a tap in the middle third (the activity shows or hides its menus). */
    public Runnable centerClickListener;
    /** Called after each page change. */
    public Runnable pageChangeListener;
    /** Set to 1 by a page-load callback whose load failed. */
    public int loadState;
    public final String logTag = "TxtReaderView";
    private final LoadCallback silent = new LoadCallback() {
        @Override
        public void onError(String str) {
        }

        @Override
        public void onResult(ReaderError readerError) {
        }

        @Override
        public void onSuccess() {
            invalidate();
            if (pageChangeListener != null) {
                pageChangeListener.run();
            }
        }
    };

    public TxtReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readerContext = new PageTaskContext(context);
    }

    public PageTaskContext getTxtReaderContext() {
        return readerContext;
    }

    /** Decodes the file (BOM, else detection) into its non-empty lines. */
    public static List<String> readParagraphs(File file, String charset) throws java.io.IOException {
        List<String> paragraphs = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (paragraphs.isEmpty() && line.length() > 0 && line.charAt(0) == '\uFEFF') {
                    line = line.substring(1);
                }
                if (line.trim().length() > 0) {
                    paragraphs.add(line);
                }
            }
        }
        return paragraphs;
    }

    public void loadTxtFile(final String path, final LoadCallback callback) {
        final File file = new File(path);
        if (!file.isFile()) {
            callback.onResult(ReaderError.FileNoExist);
            return;
        }
        new Thread(() -> {
            try {
                String charset = FileCharsetDetector.detect(file);
                List<String> paragraphs = readParagraphs(file, charset);
                post(() -> {
                    readerContext.charset = charset;
                    readerContext.paragraphs = paragraphs;
                    ChapterDraft draft = new ChapterDraft();
                    draft.filePath = path;
                    draft.title = file.getName();
                    draft.startParagraphIndex = 0;
                    draft.startCharIndex = 0;
                    readerContext.chapterDraft = draft;
                    whenSized(() -> new TxtPageTask(3).execute(callback, readerContext));
                });
            } catch (Exception e) {
                post(() -> callback.onResult(ReaderError.InitError));
            }
        }).start();
    }

    private void whenSized(Runnable r) {
        if (getWidth() > 0 && getHeight() > 0) {
            readerContext.layoutParams.viewWidth = getWidth();
            readerContext.layoutParams.viewHeight = getHeight();
            r.run();
        } else {
            post(() -> whenSized(r));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        readerContext.layoutParams.viewWidth = w;
        readerContext.layoutParams.viewHeight = h;
    }

    public Page getCurrentPage() {
        return readerContext.pageState.target[1];
    }

    public boolean hasNextPage() {
        return readerContext.pageState.target[2] != null;
    }

    public boolean hasPrePage() {
        return readerContext.pageState.target[0] != null;
    }

    public boolean nextPage() {
        Page next = readerContext.pageState.target[2];
        if (next == null) {
            return false;
        }
        TxtChar first = next.firstChar();
        new PageTaskNext(first.paragraphIndex, first.charIndex, 1).execute(silent, readerContext);
        return true;
    }

    public boolean prePage() {
        Page pre = readerContext.pageState.target[0];
        if (pre == null) {
            return false;
        }
        TxtChar first = pre.firstChar();
        new PageTaskNext(first.paragraphIndex, first.charIndex, 1).execute(silent, readerContext);
        return true;
    }

    /** Rebuilds the pages around the current one after a load elsewhere. */
    public void updatePages() {
        reload();
    }

    public void redraw() {
        invalidate();
    }

    /** Re-reads the settings and redraws from the current page's first character. */
    private void reload() {
        Page current = getCurrentPage();
        if (current == null) {
            return;
        }
        TxtChar first = current.firstChar();
        readerContext.chapterDraft.startParagraphIndex = first.paragraphIndex;
        readerContext.chapterDraft.startCharIndex = first.charIndex;
        new TxtPageTask(3).execute(silent, readerContext);
    }

    public void setTextBold(boolean bold) {
        ReaderPrefs.saveBold(getContext(), bold);
        readerContext.getPrefs().bold = bold;
        reload();
    }

    public void setTextSize(int size) {
        size = Math.max(ReaderPrefs.MIN_TEXT_SIZE, Math.min(ReaderPrefs.MAX_TEXT_SIZE, size));
        ReaderPrefs.saveTextSize(getContext(), size);
        readerContext.getPrefs().textSize = size;
        reload();
    }

    public void setPageSwitchByCover() {
        setPageSwitchMode(1);
    }

    public void setPageSwitchByTranslate() {
        setPageSwitchMode(2);
    }

    public void setPageSwitchByShear() {
        setPageSwitchMode(3);
    }

    private void setPageSwitchMode(int mode) {
        ReaderPrefs.savePageSwitchMode(getContext(), mode);
        readerContext.getPrefs().pageSwitchMode = mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap page = readerContext.bitmaps.pageBitmaps[1];
        if (page != null && !page.isRecycled()) {
            canvas.drawBitmap(page, 0, 0, null);
        } else {
            canvas.drawColor(readerContext.getPrefs().backgroundColor);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float slop = getWidth() / 10f;
            if (dx < -slop || (Math.abs(dx) <= slop && downX > getWidth() * 2 / 3f)) {
                nextPage();
            } else if (dx > slop || downX < getWidth() / 3f) {
                prePage();
            } else if (centerClickListener != null) {
                centerClickListener.run();
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
