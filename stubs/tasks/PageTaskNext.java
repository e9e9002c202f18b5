// Stands in for the TXT reader library's TxtPageLoadTask with its page pipeline (library not
// served by any registry): breaks paragraphs into lines that fit the page width, builds the page
// starting at a paragraph/char position plus the pages before and after it, then draws them
// (TxtPageTask 1).
package tasks;

import android.graphics.Paint;

import app.loader.LoadCallback;
import app.reader.layout.BlueTxtChar;
import app.reader.layout.Page;
import app.reader.layout.Paragraph;
import app.reader.layout.SkyTxtChar;
import app.reader.layout.TxtChar;

import java.util.ArrayList;
import java.util.List;

import paging.PageTaskContext;
import reader.ReaderPrefs;
import reader.txt.TxtPageTask;

public final class PageTaskNext {
    public final int startParagraph;
    public final int startChar;

    public PageTaskNext(int startParagraph, int startChar, int kind) {
        this.startParagraph = Math.max(startParagraph, 0);
        this.startChar = Math.max(startChar, 0);
    }

    public final void execute(LoadCallback loadCallback, PageTaskContext ctx) {
        loadCallback.onError("start load pages in TxtPageLoadTask");
        int[] pos = locate(ctx, startParagraph, startChar);
        Page mid = pos == null ? null : pageFrom(ctx, pos);
        Page prev = pos == null ? null : pageBefore(ctx, pos);
        Page next = null;
        if (mid != null && mid.loaded) {
            TxtChar last = mid.lastChar();
            int[] after = step(ctx, locate(ctx, last.paragraphIndex, last.charIndex), 1);
            next = after == null ? null : pageFrom(ctx, after);
        }
        ctx.pageState.target = new Page[]{prev, mid, next};
        ctx.pageState.extra = new int[]{1, 1, 1};
        new TxtPageTask(1).execute(loadCallback, ctx);
    }

    /** The lines of one paragraph, each a Paragraph whose chars fit the line width. */
    public static List<Paragraph> linesOf(PageTaskContext ctx, int p) {
        ReaderPrefs prefs = ctx.getPrefs();
        String key = prefs.textSize + "/" + prefs.bold + "/" + ctx.layoutParams.lineWidth + "/" + prefs.showSpecialChar;
        if (!key.equals(ctx.lineCacheKey)) {
            ctx.lineCache.clear();
            ctx.lineCacheKey = key;
        }
        List<Paragraph> lines = ctx.lineCache.get(p);
        if (lines != null) {
            return lines;
        }
        lines = new ArrayList<>();
        Paint paint = ctx.getPaintContext().textPaint;
        String text = ctx.paragraphs.get(p);
        float max = ctx.layoutParams.lineWidth - 8;
        Paragraph line = new Paragraph();
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            TxtChar txtChar;
            if (prefs.showSpecialChar && ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                txtChar = new BlueTxtChar(c);
            } else if (prefs.showSpecialChar && c >= '0' && c <= '9') {
                txtChar = new SkyTxtChar(c);
            } else {
                txtChar = new TxtChar(c);
            }
            txtChar.paragraphIndex = p;
            txtChar.charIndex = i;
            txtChar.charWidth = paint.measureText(String.valueOf(c));
            // TxtPageTask leaves 5 px after each char.
            if (line.hasChars() && width + txtChar.charWidth > max) {
                lines.add(line);
                line = new Paragraph();
                width = 0;
            }
            line.addChar(txtChar);
            width += txtChar.charWidth + 5;
        }
        line.isParagraphEnd = true;
        lines.add(line);
        ctx.lineCache.put(p, lines);
        return lines;
    }

    /** {paragraph, line} of the line holding the char, or null past the end. */
    public static int[] locate(PageTaskContext ctx, int p, int c) {
        if (p >= ctx.paragraphs.size()) {
            return null;
        }
        List<Paragraph> lines = linesOf(ctx, p);
        int li = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (((TxtChar) lines.get(i).chars.get(0)).charIndex <= c) {
                li = i;
            }
        }
        return new int[]{p, li};
    }

    /** The line position one line forward (dir 1) or back (dir -1), or null at the file's edge. */
    public static int[] step(PageTaskContext ctx, int[] pos, int dir) {
        if (pos == null) {
            return null;
        }
        int p = pos[0];
        int li = pos[1] + dir;
        if (li >= 0 && li < linesOf(ctx, p).size()) {
            return new int[]{p, li};
        }
        p += dir;
        if (p < 0 || p >= ctx.paragraphs.size()) {
            return null;
        }
        return new int[]{p, dir > 0 ? 0 : linesOf(ctx, p).size() - 1};
    }

    public static Page pageFrom(PageTaskContext ctx, int[] pos) {
        Page page = new Page();
        int count = ctx.layoutParams.pageLineCount;
        while (pos != null && page.getLineCount() < count) {
            page.addLine(linesOf(ctx, pos[0]).get(pos[1]));
            pos = step(ctx, pos, 1);
        }
        page.loaded = page.getLineCount() == count;
        return page.getLineCount() == 0 ? null : page;
    }

    public static Page pageBefore(PageTaskContext ctx, int[] pos) {
        List<Paragraph> lines = new ArrayList<>();
        int count = ctx.layoutParams.pageLineCount;
        pos = step(ctx, pos, -1);
        while (pos != null && lines.size() < count) {
            lines.add(0, linesOf(ctx, pos[0]).get(pos[1]));
            pos = step(ctx, pos, -1);
        }
        if (lines.isEmpty()) {
            return null;
        }
        Page page = new Page();
        for (Paragraph line : lines) {
            page.addLine(line);
        }
        page.loaded = lines.size() == count;
        return page;
    }
}
