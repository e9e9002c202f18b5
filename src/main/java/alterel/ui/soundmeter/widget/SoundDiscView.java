/*
 * Draws a dial image that rotates with the current sound level, with the level printed as
 * whole-number text below it. On the first draw it loads the drawable once, scales it to the
 * view's size and sets up the text paint. Every later draw reuses that bitmap and only rotates it.
 * The reading comes from the shared UpgradeUtils.soundLevel value, and onDraw runs only when the
 * view is invalidated, so a new level appears only after a redraw is requested.
 */
package alterel.ui.soundmeter.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import app.upgrade.util.UpgradeUtils;

import com.welsalor.alteRel.R;

public class SoundDiscView extends ImageView {
    public Bitmap discBitmap;
    public int viewWidth;
    public int viewHeight;
    /**
     * First scales the source bitmap; setRotate then resets it on every draw, so drawing applies
     * only rotation to the already scaled bitmap.
     */
    public final Matrix matrix = new Matrix();
    public Paint paint=new Paint();

    public SoundDiscView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built once, when getWidth and getHeight are already known; later size changes keep the
        // first width, height and bitmap.
        if (discBitmap == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noise_index);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            viewWidth = getWidth();
            viewHeight = getHeight();

            matrix.postScale((float) viewWidth / (float) bitmapWidth, (float) viewHeight / (float) bitmapHeight);

            discBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            paint = new Paint();

            Context context = getContext();
            WindowManager windowManager = (WindowManager) (context instanceof Activity ? context.getApplicationContext()
                    : context).getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // Text size follows screen density, e.g. density 2 gives 44 pixels.
            paint.setTextSize(22 * metrics.density);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.WHITE);
        }


        // turn the needle according to the current sound level
        matrix.setRotate((UpgradeUtils.soundLevel - 85) * 5 / 3,
                viewWidth / 2, viewHeight * 215 / 460);
        // The angle is (level - 85) * 5 / 3 degrees about the horizontal centre, at 215/460 of the
        // height: level 85 leaves the dial unrotated and level 100 turns it 25 degrees clockwise.
        canvas.drawBitmap(discBitmap, matrix, paint);

        String dbs = (int) UpgradeUtils.soundLevel + " DB";
        // The level is truncated toward zero and drawn centred, e.g. at y 360 in a view 460 pixels
        // tall.
        canvas.drawText(dbs, viewWidth / 2, viewHeight * 36 / 46, paint);
    }

}
