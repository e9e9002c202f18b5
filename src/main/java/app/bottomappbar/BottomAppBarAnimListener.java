/*
 * Animator listener for a BottomAppBar whose mode field picks a branch in both callbacks. In modes
 * 0 and 1 each callback only dereferences the bar, so a null bar fails with a NullPointerException
 * when the animation starts or ends. Any other mode falls through to the adapter's empty defaults,
 * though the start callback still dereferences the bar first.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    /**
     * Fixed at construction. Only 0 and 1 get their own branches, and every other value takes the
     * default branch.
     */
    public final int mode;
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar, int i) {
        this.mode = i;
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        BottomAppBar bottomAppBar = this.bottomAppBar;
        switch (i) {
            case 0: {
                // Calling getClass() only forces a null check on the bar; nothing else happens in
                // this mode.
                bottomAppBar.getClass();
                return;
            }
            case 1: {
                bottomAppBar.getClass();
                // Left out: clearing the bar's private modeAnimator.
                return;
            }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        BottomAppBar bottomAppBar = this.bottomAppBar;
        switch (i) {
            case 0: {
                bottomAppBar.getClass();
                return;
            }
            case 1: {
                bottomAppBar.getClass();
                return;
            }
            default:
                bottomAppBar.getClass();
                super.onAnimationStart(animator);
                return;
        }
    }
}
