package alterel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A clickable layout that shrinks a little while it is pressed. */
public class TouchScaleView extends FrameLayout {
    private static final float PRESSED_SCALE = 0.95f;

    public TouchScaleView(Context context) {
        this(context, null);
    }

    public TouchScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                break;
        }
        return super.onTouchEvent(event);
    }
}
