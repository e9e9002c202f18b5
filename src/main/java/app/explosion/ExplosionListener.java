/*
 * Animator callbacks chosen by type. Type 0 runs when a view's pre-explosion animation ends: it
 * draws the view into a bitmap, builds an ExplosionAnimator from it, registers that animator with
 * the field, attaches a FadeOutListener and the field's optional listener, and starts it. Type 1
 * sets the drawable in extra as a reveal widget's overlay on start; every type other than 0 clears
 * that overlay on end.
 */
package app.explosion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import alterel.view.viewexplosion.ExplosionField;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * 监听消失动画
 */
public final class ExplosionListener extends AnimatorListenerAdapter {

    public final Object owner;

    public final Object target;

    public final Object extra;

    public final int type;

    public ExplosionListener(int type, Object owner, Object target, Object extra) {
        super();
        this.type = type;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0: {
                super.onAnimationEnd(animation);
                final ExplosionField field = (ExplosionField) owner;
                final View view = (View) target;
                final Rect r = (Rect) extra;
                // Focus is cleared before the view is drawn into the snapshot.
                view.clearFocus();
                // 把视图绘制到位图上，作为碎片的来源
                Bitmap bitmap = BitmapUtils.createBitmap(view.getWidth(), view.getHeight(),
                        Bitmap.Config.ARGB_8888, 1);
                // A failed allocation skips drawing, but the animator is still built with a null
                // bitmap.
                if (bitmap != null) {
                    Canvas canvas = BitmapUtils.canvas;
                    // The canvas is shared by all callers, so it is locked while it points at this
                    // bitmap to keep concurrent snapshots apart.
                    synchronized (canvas) {
                        canvas.setBitmap(bitmap);
                        view.draw(canvas);
                        // Detaching leaves the shared canvas holding no bitmap between uses.
                        canvas.setBitmap(null);
                    }
                }
                ExplosionAnimator explosion = new ExplosionAnimator(field, bitmap, r, field.config);
                // Registered in both the list and the per-view map; FadeOutListener removes both
                // entries when the explosion ends.
                field.animators.add(explosion);
                field.viewAnimators.put(view, explosion);
                explosion.addListener(new FadeOutListener(0, field, view));
                Animator.AnimatorListener listener = field.listener;
                if (listener != null) {
                    explosion.addListener(listener);
                }
                explosion.start();
                break;
            }
            default: {
                final CircularRevealWidget revealLayout = (CircularRevealWidget) target;
                // Removes the overlay set by the type 1 start callback.
                revealLayout.setCircularRevealOverlayDrawable(null);
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (type) {
            case 1: {
                final CircularRevealWidget revealLayout = (CircularRevealWidget) target;
                revealLayout.setCircularRevealOverlayDrawable((Drawable) extra);
                break;
            }
            default: {
                super.onAnimationStart(animation);
                break;
            }
        }
    }
}
