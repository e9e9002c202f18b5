/*
 * Moves a view to a random offset on each animation frame, giving a shake of up to 2.5% of its
 * width and height in either direction.
 */
package app.explosion;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

/**
 * 震动效果
 */
public final class RandomShakeListener implements ValueAnimator.AnimatorUpdateListener {

    public final Random random;

    public final View view;

    public RandomShakeListener(View view) {
        this.view = view;
        random = new Random();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float floatValue = random.nextFloat();
        float width = view.getWidth();

        // nextFloat is in [0, 1), so for a 200 px wide view the offset falls between -5 and 5 px.
        view.setTranslationX((floatValue - 0.5F) * width * 0.05F);
        view.setTranslationY((random.nextFloat() - 0.5F) * view.getHeight() * 0.05F);
    }
}
