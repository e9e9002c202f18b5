/*
 * Touch listener that returns true, so every touch is consumed and nothing beneath the view
 * receives it.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
