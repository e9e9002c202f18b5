package alterel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** An on/off switch drawn as a rounded track with a knob; a tap flips it and tells the listener. */
public class SlideButton extends View implements View.OnClickListener {

    public interface OnSlideButtonClickListener {
        void onSlideButtonClick(boolean checked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnSlideButtonClickListener listener;

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnSlideButtonClickListener(OnSlideButtonClickListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
        if (listener != null) {
            listener.onSlideButtonClick(checked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        paint.setColor(checked ? 0xFF2F80ED : 0xFFBDBDBD);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, h / 2 - 3, paint);
    }
}
