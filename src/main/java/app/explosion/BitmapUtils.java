/*
 * Converts dp to pixels with the system density and allocates bitmaps, retrying after a garbage
 * collection when memory runs out.
 */
package app.explosion;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Bitmap 工具
 */
public abstract class BitmapUtils {

    /** 用于绘制视图的共享画布 */
    public static final Canvas canvas = new Canvas();

    /** 屏幕密度 */
    public static float PX = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(int dp) {
        // A zero density would make every size 0, so it falls back to 1; at density 2.75, 8 dp
        // gives round(22.0) = 22 px.
        if (PX == 0) {
            PX = 1F;
        }
        return Math.round(dp * PX);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, int retriesRemaining) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // With retriesRemaining 1 there are at most two attempts; after that the caller gets
            // null.
            if (retriesRemaining > 0) {
                // Not enough memory; free up some and try again.
                System.gc();
                return createBitmap(width, height, config, retriesRemaining - 1);
            }
            return null;
        }
    }
}
