/*
 * Draws a compass dial scaled to the shorter side of the canvas, rotated so the heading held in
 * compassState.offsetHolder.radius sits under a fixed pointer triangle, with the heading printed
 * as degrees and direction in the centre. compassState is the shared store of paints, colors,
 * cached tick paths, centre and scale. onDraw fills in colors and paints once, then reuses them.
 * onSizeChanged clears that setup and the cached paths so the next draw rebuilds them. refreshTask
 * is queued on the handler only between attach and detach, and onMeasure sizes the view from the
 * offered width.
 */
package alterel.view.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welsalor.alteRel.R;

import alterel.task.TaskRunnable;

import app.sun.DialOffset;

import app.sun.DialTextPainter;

public class CompassView extends View {

    /**
     * True when the display's height divided by its width exceeds 1.4, e.g. 2400/1080 ≈ 2.22;
     * onMeasure then prefers the full offered width instead of 80% of it.
     */
    public boolean isTallScreen;

    /**
     * Holds the paints, colors, cached paths, centre, scale and heading that onDraw reads and
     * writes; onSizeChanged resets part of it.
     */
    public DialTextPainter compassState;

    /**
     * Created during construction, so it posts to the Looper of the thread that builds the view.
     */
    public final Handler handler = new Handler();
    public final TaskRunnable refreshTask = new TaskRunnable(26, this);

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        isTallScreen = ((float) metrics.heightPixels / metrics.widthPixels) > 1.4F;
        compassState = new DialTextPainter(context);
    }

    /**
     * Returns the heading holder itself, so writing its radius field changes the dial rotation and
     * readout on the next draw.
     */
    public DialOffset getSensorValue() {
        return compassState.offsetHolder;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(refreshTask);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing the task before detaching keeps it from running for a view that is no longer in
        // a window.
        handler.removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DialTextPainter dialTextPainter = compassState;

        // The dial is laid out in a 1000-unit square fitted to the shorter side; e.g. an 800x1000
        // canvas gives scale 0.8, so the 430-unit outer circle has radius 344 px.
        dialTextPainter.scale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000.0F;
        dialTextPainter.center = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);

        dialTextPainter.radius = 5.0F * dialTextPainter.scale;
        Paint textPaint = dialTextPainter.textPaint;
        textPaint.setTextSize(30.0F * dialTextPainter.scale);
        textPaint.setColor(dialTextPainter.textColor);
        // isAnimating works as a one-time setup flag: the block below loads colors and configures
        // paints, and runs again only after onSizeChanged clears it.
        boolean hasInit = dialTextPainter.isAnimating;
        Paint tickPaint = dialTextPainter.tickPaint;
        Paint labelPaint = dialTextPainter.labelPaint;
        Paint secondPaint = dialTextPainter.secondPaint;
        Paint hourPaint = dialTextPainter.hourPaint;
        Paint minutePaint = dialTextPainter.minutePaint;
        if (!hasInit) {
            tickPaint.setTextSize(60.0F * dialTextPainter.scale);

            int[] colors = new int[]{-16711936, -16711936, -65536, -65536};
            Shader gradient = new LinearGradient(0.0F, 0.0F, 0.0F, 500.0F * dialTextPainter.scale, colors, null, Shader.TileMode.MIRROR);

            Context context = dialTextPainter.context;
            // dialWidth, dialHeight, textColor, strokeWidth and markerCount all receive color ints
            // here, and later lines use each only as a paint color.
            dialTextPainter.dialWidth = ContextCompat.getColor(context, R.color.compass_foreground_color);
            dialTextPainter.dialHeight = ContextCompat.getColor(context, R.color.compass_background_color);
            dialTextPainter.textColor = ContextCompat.getColor(context, R.color.compass_text_primary_color);
            dialTextPainter.strokeWidth = ContextCompat.getColor(context, R.color.compass_text_secondary_color);
            dialTextPainter.markerCount = ContextCompat.getColor(context, R.color.compass_accent_color);

            minutePaint.setColor(dialTextPainter.dialHeight);
            minutePaint.setStyle(Paint.Style.FILL);

            hourPaint.setStrokeCap(Paint.Cap.ROUND);

            secondPaint.setColor(dialTextPainter.strokeWidth);

            labelPaint.setColor(dialTextPainter.textColor);
            dialTextPainter.isAnimating = true;
        }
        // A filled disk in the background color, then a 3-unit outline over the same radius.
        float outerRadius = dialTextPainter.scale * 430.0F;
        canvas.drawCircle(dialTextPainter.center.x, dialTextPainter.center.y, outerRadius, minutePaint);
        hourPaint.setColor(dialTextPainter.strokeWidth);
        hourPaint.setStyle(Paint.Style.STROKE);
        hourPaint.setStrokeWidth(dialTextPainter.scale * 3.0F);
        canvas.drawCircle(dialTextPainter.center.x, dialTextPainter.center.y, outerRadius, hourPaint);
        hourPaint.setColor(dialTextPainter.dialWidth);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Label line height plus 20 units becomes the stroke width of a ring; a stroke is centred
        // on its circle, so the ring spans measureTextHalf ± size/2 and its outer edge lands at
        // 350*scale - scale*radius.
        float size = fm.leading + (fm.bottom - fm.top);
        size += dialTextPainter.scale * 20F;
        hourPaint.setStrokeWidth(size);
        float measureTextHalf = 350.0F * dialTextPainter.scale - size /2F  - dialTextPainter.scale * dialTextPainter.radius;
        canvas.drawCircle(dialTextPainter.center.x, dialTextPainter.center.y, measureTextHalf, hourPaint);
        canvas.save();
        DialOffset offsetHolder = dialTextPainter.offsetHolder;
        // Everything up to restore turns with the heading: rotating by -radius brings that heading
        // to the top, e.g. radius 90 turns the dial 90 degrees counter-clockwise so E, drawn at 0
        // degrees on the right, ends up at the top.
        canvas.rotate(-offsetHolder.radius, dialTextPainter.center.x, dialTextPainter.center.y);
        float angle;
        float degree;
        Point center = dialTextPainter.center;
        hourPaint.setColor(dialTextPainter.dialWidth);
        hourPaint.setStyle(Paint.Style.STROKE);
        hourPaint.setStrokeWidth(3.0F * dialTextPainter.scale);
        // Built only while null, in absolute pixels from the current centre and scale. A later
        // size change clears it in onSizeChanged, so it is rebuilt here.
        if (dialTextPainter.arcPath == null) {
            dialTextPainter.arcPath = new Path();
            // 每 2.5 度一条短刻度线
            for (angle = 0.0F; angle < 2 * Math.PI; angle = (float) (Math.toRadians(2.5F) + angle)) {
                // Angles run clockwise from the +x axis because canvas y grows downward; each
                // short tick runs from 350 to 380 units out.
                float calculatorX = (float) Math.cos(angle);
                float calculatorY = (float) Math.sin(angle);

                float x1 = 350.0F * dialTextPainter.scale * calculatorX + center.x;
                float y1 = 350.0F * dialTextPainter.scale * calculatorY + center.y;
                dialTextPainter.arcPath.moveTo(x1, y1);
                float x2 = 380.0F * dialTextPainter.scale * calculatorX + center.x;
                float y2 = 380.0F * dialTextPainter.scale * calculatorY + center.y;
                dialTextPainter.arcPath.lineTo(x2, y2);
            }
        }
        canvas.drawPath(dialTextPainter.arcPath, hourPaint);
        center = dialTextPainter.center;
        hourPaint.setStrokeWidth(7.0F * dialTextPainter.scale);
        // Long marks start at 330 units, inside the short ticks, and are stroked 7 units wide over
        // them.
        if (dialTextPainter.markPath == null) {
            dialTextPainter.markPath = new Path();
            // 每 30 度一条长刻度线
            for (angle = 0.0F; angle < 2 * Math.PI; angle = (float) (Math.toRadians(30.0F) + angle)) {
                float calculatorX = (float) Math.cos(angle);
                float calculatorY = (float) Math.sin(angle);
                float x1 = 330.0F * dialTextPainter.scale * calculatorX + center.x;
                float y1 = 330.0F * dialTextPainter.scale * calculatorY + center.y;
                dialTextPainter.markPath.moveTo(x1, y1);
                float x2 = 380.0F * dialTextPainter.scale * calculatorX + center.x;
                float y2 = 380.0F * dialTextPainter.scale * calculatorY + center.y;
                dialTextPainter.markPath.lineTo(x2, y2);
            }
        }

        hourPaint.setColor(-1);
        canvas.drawPath(dialTextPainter.markPath, hourPaint);
        Path sensorPointPath = dialTextPainter.dialPath;
        sensorPointPath.reset();
        // 270 degrees points straight up on screen (cos about 0, sin -1), so this segment runs
        // from center.y - 320*scale to center.y - 400*scale; being inside the rotation, it marks
        // the dial's N direction.
        angle = (float) Math.toRadians(270.0);
        degree = (float) Math.cos(angle);
        float calculatorY = (float) Math.sin(angle);
        float pointX = 320.0F * dialTextPainter.scale * degree + dialTextPainter.center.x;
        float pointY = 320.0F * dialTextPainter.scale * calculatorY + dialTextPainter.center.y;
        sensorPointPath.moveTo(pointX, pointY);
        pointX = 400.0F * dialTextPainter.scale * degree + dialTextPainter.center.x;
        pointY = 400.0F * dialTextPainter.scale * calculatorY + dialTextPainter.center.y;
        sensorPointPath.lineTo(pointX, pointY);

        hourPaint.setColor(dialTextPainter.markerCount);
        hourPaint.setStrokeWidth(9.0F * dialTextPainter.scale);
        canvas.drawPath(sensorPointPath, hourPaint);

        // Each label reads its dial angle plus 90, wrapped at 360: angle 300 reads 30 and 360
        // reads 90, matching N at 270; the 270 spot itself carries the N letter instead.
        dialTextPainter.drawLabelAtAngle(canvas, (float) 300, "30");
        dialTextPainter.drawLabelAtAngle(canvas, (float) 330, "60");
        dialTextPainter.drawLabelAtAngle(canvas, (float) 360, "90");
        dialTextPainter.drawLabelAtAngle(canvas, (float) 30, "120");
        dialTextPainter.drawLabelAtAngle(canvas, (float) 60, "150");
        dialTextPainter.drawLabelAtAngle(canvas, (float) 90, "180");
        dialTextPainter.drawLabelAtAngle(canvas, (float) 120, "210");
        dialTextPainter.drawLabelAtAngle(canvas, (float) 150, "240");
        dialTextPainter.drawLabelAtAngle(canvas, (float) 180, "270");
        dialTextPainter.drawLabelAtAngle(canvas, (float) 210, "300");
        dialTextPainter.drawLabelAtAngle(canvas, (float) 240, "330");
        float Y;
        fm = textPaint.getFontMetrics();
        // Radius for the direction letters: 330 units minus one text line height and scale*radius,
        // so the letters sit inside the long marks.
        Y = (330F * dialTextPainter.scale) - (fm.leading + (fm.bottom - fm.top)) - (dialTextPainter.scale * dialTextPainter.radius);
        tickPaint.setColor(dialTextPainter.markerCount);
        tickPaint.setTextSize(60.0F * dialTextPainter.scale);
        dialTextPainter.drawRotatedText(canvas, (float) 270, "N", Y, tickPaint);
        tickPaint.setColor(dialTextPainter.textColor);
        dialTextPainter.drawRotatedText(canvas, (float) 0, "E", Y, tickPaint);
        dialTextPainter.drawRotatedText(canvas, (float) 90, "S", Y, tickPaint);
        dialTextPainter.drawRotatedText(canvas, (float) 180, "W", Y, tickPaint);
        tickPaint.setTextSize(40.0F * dialTextPainter.scale);
        tickPaint.setColor(dialTextPainter.strokeWidth);
        dialTextPainter.drawRotatedText(canvas, (float) 315, "NE", Y, tickPaint);
        dialTextPainter.drawRotatedText(canvas, (float) 45, "SE", Y, tickPaint);
        dialTextPainter.drawRotatedText(canvas, (float) 135, "SW", Y, tickPaint);
        dialTextPainter.drawRotatedText(canvas, (float) 225, "NW", Y, tickPaint);
        // Dropping the rotation keeps the pointer triangle and the readout fixed on screen.
        canvas.restore();

        float blockSize = 30.0F * dialTextPainter.scale;
        float x = dialTextPainter.center.x;
        // The triangle's apex sits half a block inside the outer circle and its base a block
        // higher, e.g. scale 1 puts the apex at center.y - 415 and the base at center.y - 445, so
        // it points down at the dial.
        float y = dialTextPainter.center.y - 430.0F * dialTextPainter.scale + (blockSize /2F) ;

        float pad = blockSize / 2.0F;
        // dialPath is reused, so it is reset to drop the tick segment built above.
        sensorPointPath.reset();
        sensorPointPath.lineTo(x - pad, y - blockSize);
        sensorPointPath.lineTo(x + pad, y - blockSize);
        sensorPointPath.lineTo(x, y);
        sensorPointPath.lineTo(x - pad, y - blockSize);
        hourPaint.setStyle(Paint.Style.FILL);
        hourPaint.setColor(dialTextPainter.markerCount);
        hourPaint.setShadowLayer(dialTextPainter.scale * 4.0F, 0.0F, 0.0F, -65536);
        canvas.drawPath(dialTextPainter.dialPath, hourPaint);

        // Reset clears the shadow layer and fill style; the top of onDraw sets color, style and
        // width but never the shadow, so without this every later stroke on hourPaint would keep
        // it. Antialiasing is cleared too, hence set again.
        hourPaint.reset();
        hourPaint.setAntiAlias(true);
        hourPaint.setStrokeCap(Paint.Cap.ROUND);

        labelPaint.setTextSize(80.0F * dialTextPainter.scale);
        DialOffset mOffsetHolder = dialTextPainter.offsetHolder;
        String labelRes = "";
        // 45-degree buckets centred on each direction, with N covering both ends; e.g. 30 gives
        // "30° NE" and 359.7 gives "359° N", since the int cast truncates.
        if ((mOffsetHolder.radius >= 0.0F && mOffsetHolder.radius < 22.5F) ||
                mOffsetHolder.radius > 337.5F) {
            labelRes = "N";
        } else if (mOffsetHolder.radius >= 22.5F && mOffsetHolder.radius < 67.5F) {
            labelRes = "NE";
        } else if (mOffsetHolder.radius >= 67.5F && mOffsetHolder.radius < 112.5F) {
            labelRes = "E";
        } else if (mOffsetHolder.radius >= 112.5F && mOffsetHolder.radius < 157.5F) {
            labelRes = "SE";
        } else if (mOffsetHolder.radius >= 157.5F && mOffsetHolder.radius < 202.5F) {
            labelRes = "S";
        } else if (mOffsetHolder.radius >= 202.5F && mOffsetHolder.radius < 247.5F) {
            labelRes = "SW";
        } else if (mOffsetHolder.radius >= 247.5F && mOffsetHolder.radius < 292.5F) {
            labelRes = "W";
        } else if (mOffsetHolder.radius >= 292.5F && mOffsetHolder.radius < 337.5F) {
            labelRes = "NW";
        }
        labelRes = (int) mOffsetHolder.radius + "° " + labelRes;
        Rect bounds = new Rect();
        labelPaint.getTextBounds(labelRes, 0, labelRes.length(), bounds);
        // The baseline sits half the text's bound height below the centre and x is shifted left by
        // half its width, so the string is roughly centred.
        Y = dialTextPainter.center.y + (float) bounds.height() / 2.0F;
        canvas.drawText(labelRes, dialTextPainter.center.x - labelPaint.measureText(labelRes) / 2.0F, Y, labelPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Preferred size comes from the offered width only: width is 100% or 80% of it and height
        // 86% of it; e.g. AT_MOST 1000 wide on a shorter screen gives 800 by 860, cut to 700 tall
        // if the height spec is AT_MOST 700, and UNSPECIFIED keeps the computed value.
        float ratio = isTallScreen ? 1.0F : 0.8F;
        int width = (int) (sizeWidth * ratio);
        int height = (int) (sizeWidth * 0.86F);
        if (modeWidth != MeasureSpec.EXACTLY) {
            if (modeWidth == MeasureSpec.AT_MOST) {
                width = Math.min(width, sizeWidth);
            }
        } else {
            // MeasureSpec.EXACTLY 可能写死宽高，或者写成match_parent，直接取测量值
            width = sizeWidth;
        }
        if (modeHeight != MeasureSpec.EXACTLY) {
            if (modeHeight == MeasureSpec.AT_MOST) {
                height = Math.min(height, sizeHeight);
            }
        } else {
            // MeasureSpec.EXACTLY 可能写死宽高，或者写成match_parent，直接取测量值
            height = sizeHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the flag and both cached paths makes the next onDraw redo paint setup and
        // rebuild the ticks around the new centre and scale.
        compassState.isAnimating = false;
        compassState.arcPath = null;
        compassState.markPath = null;
    }
}
