/*
 * For type 0, shrinks and fades a view to nothing over 150 ms when an explosion starts, then
 * restores full scale and alpha when it ends and drops the animator and view from the field's
 * tracking. For other types, only the end callback acts, reapplying a reveal widget's reveal info.
 */
package app.explosion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import alterel.view.viewexplosion.ExplosionField;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * 透视
 */
public final class FadeOutListener extends AnimatorListenerAdapter {

    public final Object owner;

    public final Object target;

    public final int type;

    public FadeOutListener(int type, Object owner, View view) {
        super();
        this.type = type;
        this.owner = owner;
        this.target = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (type) {
            case 0: {
                ((View) target).animate().setDuration(150).scaleX(0).scaleY(0).alpha(0).start();
                break;
            }
            default: {
                super.onAnimationStart(animation);
                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0: {
                final View view = (View) target;
                // Restores the view to scale 1 and alpha 1 over 150 ms once the explosion is over.
                view.animate().alpha(1).scaleX(1).scaleY(1).setDuration(150).start();
                final ExplosionField explosionField = (ExplosionField) owner;
                // animation is the ExplosionAnimator that ExplosionListener added to both
                // collections.
                explosionField.animators.remove(animation);
                explosionField.viewAnimators.remove(view);
                break;
            }
            default: {
                final CircularRevealWidget view = (CircularRevealWidget) target;
                view.setRevealInfo(view.getRevealInfo());
                break;
            }
        }
    }
}
