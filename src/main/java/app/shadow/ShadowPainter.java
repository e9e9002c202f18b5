package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    // Temporary variables used for shadows calculations.
    public static final int[] ambientColors = new int[3];
    /**
     * Each stops array matches its color array's length: three ambient stops and four spot stops.
     */
    public static final float[] ambientStops = new float[] {0, 0.5f, 1};
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = new float[] {0, 0, 0.5f, 1};
    public final Paint fillPaint;
    public final Paint blurPaint;

    public final Path shadowPath;

    public int umbraAlpha = ColorUtils.setAlphaComponent(0xFF000000, 68); // 26% alpha

    public int penumbraAlpha = ColorUtils.setAlphaComponent(0xFF000000, 20); // 8% alpha

    public int antumbraAlpha = ColorUtils.setAlphaComponent(0xFF000000, 0); // 0% alpha

    public final Paint umbraPaint;

    public ShadowPainter() {
        this.shadowPath = new Path();

        // Setup the Paint used to draw shadows.
        this.fillPaint = new Paint(Paint.DITHER_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);

        // Setup the Paint used to draw umbras.
        this.umbraPaint = new Paint();
        umbraPaint.setColor(umbraAlpha);

        // Setup the Paint copied from the fill paint.
        this.blurPaint = new Paint(fillPaint);
    }

}
