/*
 * Animator listener that holds a bar, its action menu view, an offset and a visibility flag. A
 * cancel records itself in cancelled. onAnimationEnd has an empty body, so the other fields are
 * stored but not read here.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimator extends AnimatorListenerAdapter {
    /**
     * Set by onAnimationCancel and never cleared, so one cancel marks this instance for good.
     * Android still calls onAnimationEnd after a cancel.
     */
    public boolean cancelled;
    public final ActionMenuView actionMenuView;
    public final int offset;
    public final boolean visible;
    public final BottomAppBar bottomAppBar;

    public BottomAppBarMenuAnimator(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int offset, boolean visible) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.offset = offset;
        this.visible = visible;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Left out: when not cancelled, the menu view's final translation came from the bar's
        // protected getActionMenuViewTranslationX(actionMenuView, offset, visible).
    }
}
