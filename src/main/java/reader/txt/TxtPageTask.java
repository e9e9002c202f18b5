/*
 * Runs one step of a text reader's page pipeline, chosen by type. Type 0 renders each page flagged
 * for refresh onto a copy of the shared background bitmap. Type 1 restyles the paints and then
 * runs type 0. Every other type reloads reader settings from SharedPreferences, rebuilds the
 * background and the layout metrics and hands the resume position to PageTaskNext. All steps read
 * and write the shared PageTaskContext (prefs, paints, layout params, page state and bitmaps), and
 * rendering records each character's bounds in its TxtChar while drawing it.
 */
package reader.txt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.loader.LoadCallback;
import app.loader.PageTextItem;
import app.reader.layout.BlueTxtChar;
import app.reader.layout.ChapterDraft;
import app.reader.layout.Page;
import app.reader.layout.Paragraph;
import app.reader.layout.SkyTxtChar;
import app.reader.layout.TxtChar;
import app.upgrade.util.UpgradeUtils;

import paging.PageLayoutParams;
import paging.PageTaskContext;
import paging.PaintContext;
import reader.ReaderPrefs;

import tasks.PageTaskNext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TxtPageTask {
    /**
     * Selects the branch of execute: 0 renders pages, 1 prepares paints and then renders, and any
     * other value runs the settings initialisation.
     */
    public final int type;
    public final String name;

    /**
     * Builds a task known only by the given name; type 4 makes execute take the settings branch
     * and makes toString return this name.
     */
    public TxtPageTask(String str) {
        this.type = 4;
        this.name = str;
    }

    /**
     * Styles four paints: body text, secondary (note) text, selected text and the slider. The typeface is reset on every call and set to the asset font only in
     * vertical mode.
     */
    public static void applyPaintStyles(Context context, PaintContext aCtx, ReaderPrefs prefs) {
        aCtx.textPaint.setTextSize(prefs.textSize);
        aCtx.textPaint.setFakeBoldText(prefs.bold);
        aCtx.textPaint.setTextAlign(Paint.Align.LEFT);
        aCtx.textPaint.setColor(prefs.textColor);
        aCtx.textPaint.setAntiAlias(true);
        aCtx.notePaint.setTextSize(prefs.textSize);
        aCtx.notePaint.setColor(prefs.secondaryTextColor);
        aCtx.notePaint.setTextAlign(Paint.Align.LEFT);
        aCtx.notePaint.setAntiAlias(true);
        aCtx.selectTextPaint.setTextSize(prefs.textSize);
        aCtx.selectTextPaint.setColor(prefs.selectedTextColor);
        aCtx.selectTextPaint.setTextAlign(Paint.Align.LEFT);
        aCtx.selectTextPaint.setAntiAlias(true);
        aCtx.sliderPaint.setColor(prefs.sliderColor);
        aCtx.sliderPaint.setAntiAlias(true);
        aCtx.textPaint.setFakeBoldText(prefs.bold);
        // Clearing the typeface first means that leaving vertical mode restores the default font;
        // in vertical mode each call loads a new Typeface from the asset.
        aCtx.textPaint.setTypeface(null);
        if (prefs.verticalMode) {
            aCtx.textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/text_style.TTF"));
        }
    }

    public final void execute(LoadCallback loadCallback, PageTaskContext aCtx) {
        Page temp;
        switch (this.type) {
            case 0:
                Bitmap bitmap;
                UpgradeUtils.debugLog(this.name, "produce bitmap");
                loadCallback.onError("start to  produce bitmap");
                // extra holds one flag per page and target holds the pages, with the same index;
                // pageArr and bitmapArr must be at least as long as iArr.
                int[] iArr = (int[]) aCtx.pageState.extra;
                Page[] pageArr = (Page[]) aCtx.pageState.target;
                Bitmap[] bitmapArr = (Bitmap[]) aCtx.bitmaps.pageBitmaps;
                int i = 0;
                for (int page : iArr) {
                    temp = pageArr[i];
                    // A flagged page always overwrites its slot, with null when the page has no
                    // lines or the background is missing or recycled; unflagged slots keep their
                    // earlier bitmap.
                    if (page == 1) {
                        UpgradeUtils.debugLog(this.name, "page " + i + " neeRefresh");
                        Bitmap background = (Bitmap) aCtx.bitmaps.backgroundBitmap;
                        PaintContext paints = aCtx.getPaintContext();
                        PageLayoutParams layout = aCtx.layoutParams;
                        ReaderPrefs prefs = aCtx.getPrefs();
                        if (aCtx.getPrefs().verticalMode) {
                            if (temp != null && temp.hasLines() && background != null && !background.isRecycled()) {
                                // Each page is drawn on its own mutable RGB_565 copy, so the
                                // shared background stays untouched for the next page.
                                bitmap = background.copy(Bitmap.Config.RGB_565, true);
                                Canvas canvas = new Canvas(bitmap);
                                int textSize = prefs.textSize;
                                // In vertical mode lineWidth was set equal to the line pitch,
                                // textSize plus lineMargin, so this is the distance between
                                // columns.
                                int columnStep = (int) layout.lineWidth;
                                int top = layout.paddingTop + textSize;
                                Paint paint = paints.textPaint;
                                int textColor = prefs.textColor;
                                int lineCount = temp.getLineCount();
                                int width = layout.viewWidth;
                                // columns are centred horizontally and drawn from right to left
                                float x = width - (width - textSize * lineCount - (lineCount - 1) * layout.lineMargin) / 2 - textSize;
                                float startY = top;
                                // With special characters off the colour is set once here; with
                                // them on it is set for each character inside the loop.
                                if (!prefs.showSpecialChar) {
                                    paint.setColor(textColor);
                                }
                                for (PageTextItem line : (List<PageTextItem>) temp.lines) {
                                    Paragraph paragraph = (Paragraph) line;
                                    // Each Paragraph here is one column; x moves left only after a
                                    // column that had characters, so empty items take no space.
                                    if (paragraph.hasChars()) {
                                        Iterator iterator = paragraph.chars.iterator();
                                        // Every column restarts at the same top baseline.
                                        float y = startY;
                                        while (iterator.hasNext()) {
                                            TxtChar txtChar = (TxtChar) iterator.next();
                                            if (prefs.showSpecialChar) {
                                                if (!(txtChar instanceof BlueTxtChar) && !(txtChar instanceof SkyTxtChar)) {
                                                    paint.setColor(textColor);
                                                } else {
                                                    paint.setColor(txtChar.getTextColor());
                                                }
                                            }
                                            canvas.drawText(String.valueOf(txtChar.character), x, y, paint);
                                            txtChar.left = (int) x;
                                            float size = textSize;
                                            // The right edge is 5 px past the glyph, the bottom is
                                            // 5 px below the baseline and the top is charWidth
                                            // above the bottom. Example: textSize 50, x 875, y 70
                                            // give left 875, right 930, bottom 75, and the next
                                            // character is drawn at y 125.
                                            txtChar.right = (int) (x + size + 5.0F);
                                            float bottom = y + 5.0F;
                                            txtChar.top = (int) ((txtChar.bottom = (int) bottom) - txtChar.charWidth);
                                            y = bottom + size;
                                        }
                                        x -= (float) columnStep;
                                    }
                                }
                            } else {
                                bitmap = null;
                            }
                        } else {
                            if (temp != null && temp.hasLines() && background != null && !background.isRecycled()) {
                                bitmap = background.copy(Bitmap.Config.RGB_565, true);
                                Canvas canvas = new Canvas(bitmap);
                                int textSize = prefs.textSize;
                                // Baseline distance between lines; with textSize 50 and lineMargin
                                // 30 this is 80.
                                int lineStep = layout.lineMargin + textSize;
                                // paddingLeft 20 gives (int) 25.0 + 3 = 28 as the x where every
                                // line starts.
                                int startX = (int) (layout.paddingLeft + 5.0F) + 3;
                                int startY = layout.paddingTop + textSize;
                                int paragraphMargin = layout.paragraphMargin;
                                Paint paint = paints.textPaint;
                                int textColor = prefs.textColor;
                                float lineStartX = startX;
                                float y = startY;
                                if (!prefs.showSpecialChar) {
                                    paint.setColor(textColor);
                                }
                                // Each Paragraph item is one laid-out line, drawn left to right.
                                Iterator iterator = temp.lines.iterator();
                                float x = lineStartX;
                                while (iterator.hasNext()) {
                                    Paragraph paragraph = (Paragraph) iterator.next();
                                    if (paragraph.hasChars()) {
                                        for (TxtChar txtChar : (ArrayList<TxtChar>) paragraph.chars) {
                                            if (prefs.showSpecialChar) {
                                                if (!(txtChar instanceof BlueTxtChar) && !(txtChar instanceof SkyTxtChar)) {
                                                    paint.setColor(textColor);
                                                } else {
                                                    paint.setColor(txtChar.getTextColor());
                                                }
                                            }
                                            canvas.drawText(String.valueOf(txtChar.character), x, y, paint);
                                            txtChar.left = (int) x;
                                            // The right edge uses the measured charWidth and the
                                            // height uses textSize; the next character starts 5 px
                                            // after the integer right edge. Example: x 28,
                                            // charWidth 48, y 70 give right 76, bottom 75, top 25
                                            // and next x 81.
                                            int right = txtChar.right = (int) (x + txtChar.charWidth);
                                            txtChar.top = (txtChar.bottom = (int) y + 5) - textSize;
                                            x = right + 5.0F;
                                        }
                                        // A line with characters moves the baseline down by
                                        // lineStep, plus paragraphMargin when it ends a paragraph:
                                        // 70 becomes 150, or 170 at a paragraph end. Lines without
                                        // characters add nothing.
                                        y += (float) lineStep;
                                        if (paragraph.isParagraphEnd) {
                                            y += (float) paragraphMargin;
                                        }
                                        x = lineStartX;
                                    }
                                }
                            } else {
                                bitmap = null;
                            }
                        }
                        bitmapArr[i] = bitmap;
                    } else {
                        UpgradeUtils.debugLog(this.name, "page " + i + " no neeRefresh");
                    }
                    i++;
                }
                UpgradeUtils.debugLog(this.name, "already done ,call back success");
                loadCallback.onError("already done ,call back success");
                // bitmapReady is set before onSuccess, so code run from the callback already sees
                // it set.
                aCtx.bitmapReady = true;
                loadCallback.onSuccess();
                break;
            case 1:
                loadCallback.onError("start do DrawPrepare");
                UpgradeUtils.debugLog(this.name, "do DrawPrepare");
                // Restyles the shared paints from the current prefs, then renders at once through
                // a new type 0 task with the same callback and context.
                applyPaintStyles(aCtx.context, aCtx.getPaintContext(), aCtx.getPrefs());
                aCtx.getPaintContext().textPaint.setColor(-1);
                new TxtPageTask(0).execute(loadCallback, aCtx);
                break;
            default:
                UpgradeUtils.debugLog(this.name, "do TxtConfigInit");
                loadCallback.onError("start init settings in TxtConfigInitTask");
                // Every type other than 0 and 1 lands here. Settings come from the private
                // TxtConfig preferences, and each falls back to its default when absent: black
                // text, size 50, white background, switch mode 1 and duration 400.
                ReaderPrefs config = aCtx.getPrefs();
                Context context = aCtx.context;
                config.showNote = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getBoolean("IS_SHOW_NOTE", true);
                config.canPressSelect = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getBoolean("CAN_PRESS_SELECT", true);
                config.textColor = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getInt("TEXT_COLOR", -16777216);
                config.textSize = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getInt("TEXT_SIZE ", 50);
                config.backgroundColor = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getInt("BACKGROUND_COLOR", -1);
                config.secondaryTextColor = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getInt("TEXT_COLOR", -16777216);
                config.selectedTextColor = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getInt("SELECTED_TEXT_COLOR", ReaderPrefs.DEFAULT_SELECTED_TEXT_COLOR);
                config.sliderColor = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getInt("SLIDER_COLOR", ReaderPrefs.DEFAULT_SLIDER_COLOR);
                config.bold = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getBoolean("BOLD ", false);
                int mode = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getInt("PAGE_SWITCH_SYPE_MODE ", 1);
                // Only switch modes 1, 2 and 3 are kept; any other stored value, such as 0,
                // becomes 1.
                config.pageSwitchMode = (mode == 1 || mode == 2 || mode == 3) ? mode : 1;
                config.showSpecialChar = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getBoolean("SHOW_SPECIAL_CHAR ", true);
                config.verticalMode = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getBoolean("PAGE_VERTICAL_MODE ", false);
                config.pageSwitchDuration = context.getSharedPreferences("TxtConfig", Context.MODE_PRIVATE).getInt("PAGE_SWITCH_DURATION", 400);
                // The old background is recycled before it is replaced by a solid bitmap of
                // backgroundColor at the view size held in layoutParams.
                if (((Bitmap) aCtx.bitmaps.backgroundBitmap) != null) {
                    ((Bitmap) aCtx.bitmaps.backgroundBitmap).recycle();
                }
                aCtx.bitmaps.backgroundBitmap = UpgradeUtils.createSolidBitmap(aCtx.getPrefs().backgroundColor, aCtx.layoutParams.viewWidth, aCtx.layoutParams.viewHeight);
                PageLayoutParams params = aCtx.layoutParams;
                // The fixed paddings and lineMargin are set before the metrics that use them.
                aCtx.layoutParams.paddingLeft = 20;
                aCtx.layoutParams.lineMargin = 30;
                aCtx.layoutParams.paddingRight = 20;
                aCtx.layoutParams.paddingTop = 20;
                aCtx.layoutParams.paddingBottom = 20;
                aCtx.layoutParams.paragraphMargin = 20;
                // Line pitch is text size plus lineMargin, 50 + 30 = 80 with the default size.
                params.lineHeight = aCtx.getPrefs().textSize + params.lineMargin;
                if (!aCtx.getPrefs().verticalMode) {
                    // Horizontal mode: lines span the width inside the side paddings, and a page
                    // holds (viewHeight - 40 - textSize - 2) / lineHeight + 1 lines. A 1920 px
                    // view at size 50 gives 1828 / 80 = 22, so 23 lines.
                    aCtx.layoutParams.lineWidth = aCtx.layoutParams.viewWidth - aCtx.layoutParams.paddingLeft - aCtx.layoutParams.paddingRight;
                    aCtx.layoutParams.lineHeight = aCtx.layoutParams.lineHeight;
                    aCtx.layoutParams.pageLineCount = (((aCtx.layoutParams.viewHeight - aCtx.layoutParams.paddingTop) - aCtx.layoutParams.paddingBottom) - aCtx.getPrefs().textSize) - 2;
                    aCtx.layoutParams.pageLineCount = (aCtx.layoutParams.pageLineCount / ((int) aCtx.layoutParams.lineHeight)) + 1;
                } else {
                    // Vertical mode: columns are the drawing unit, so lineWidth takes the pitch
                    // before lineHeight is overwritten with the usable height; swapping these two
                    // steps would make lineWidth the page height.
                    aCtx.layoutParams.lineWidth = aCtx.layoutParams.lineHeight;
                    aCtx.layoutParams.lineHeight = aCtx.layoutParams.viewHeight - aCtx.layoutParams.paddingTop;
                    aCtx.layoutParams.lineHeight = aCtx.layoutParams.lineHeight - aCtx.layoutParams.paddingBottom;
                    // Columns per page are (viewWidth - 40 - textSize - 2) / lineWidth + 1; a 1080
                    // px view at size 50 gives 988 / 80 = 12, so 13 columns.
                    aCtx.layoutParams.pageLineCount = ((aCtx.layoutParams.viewWidth - aCtx.layoutParams.paddingLeft) - aCtx.layoutParams.paddingRight) - aCtx.getPrefs().textSize;
                    aCtx.layoutParams.pageLineCount = ((aCtx.layoutParams.pageLineCount - 2) / ((int) aCtx.layoutParams.lineWidth)) + 1;
                }
                ChapterDraft draft = aCtx.chapterDraft;
                int startIndex = 0;
                int endIndex;
                // A saved chapter draft supplies the paragraph and character indexes to resume
                // from; without one both start at 0.
                if (draft != null) {
                    startIndex = draft.startParagraphIndex;
                    endIndex = draft.startCharIndex;
                } else {
                    endIndex = 0;
                }
                // The paints are styled from the freshly read settings before the next task runs.
                applyPaintStyles(context, aCtx.getPaintContext(), aCtx.getPrefs());
                new PageTaskNext(startIndex, endIndex, 1).execute(loadCallback, aCtx);
                break;
        }
    }

    @Override
    public final String toString() {
        // Only name-built tasks (type 4) return their stored name; numbered tasks use Object's
        // default string.
        switch (this.type) {
            case 4:
                return this.name;
            default:
                return super.toString();
        }
    }

    /**
     * Numbered tasks take a fixed name by type, with 0 and any unknown value sharing the bitmap
     * task's name; the name does not change which branch execute runs.
     */
    public TxtPageTask(int i) {
        String str;
        this.type = i;
        switch (i) {
            case 0:
                str = "BitmapProduceTask";
                break;
            case 1:
                str = "DrawPrepareTask";
                break;
            case 2:
                str = "FileDataLoadTask";
                break;
            case 3:
                str = "TxtConfigInitTask";
                break;
            default:
                str = "BitmapProduceTask";
                break;
        }
        this.name = str;
    }
}
