package alterel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A slowly moving translucent wave along the bottom of the clean tab's header. */
public class WaveAnimView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public WaveAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 8) {
            path.lineTo(x, (float) (h / 2 + h / 4 * Math.sin(2 * Math.PI * x / Math.max(w, 1) + phase)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
        phase += 0.05f;
        if (isShown()) {
            postInvalidateDelayed(40);
        }
    }
}
