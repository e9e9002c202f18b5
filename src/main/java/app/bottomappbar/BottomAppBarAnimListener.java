package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Animator listener for a BottomAppBar. The mode given at construction picks the branch each
 * callback runs; modes other than 0 and 1 take the default branch.
 */
public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {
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
                int h = BottomAppBar.h;
                // getClass() here only throws NullPointerException when the bar is null and has no
                // other effect.
                bottomAppBar.getClass();
                return;
            }
            case 1: {
                int h = BottomAppBar.h;
                bottomAppBar.getClass();
                // Only mode 1 clears the bar's field b, and only once its animation has ended.
                bottomAppBar.b = null;
                return;
            }
            default:
                // Any other mode defers to the adapter's own end handling.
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
                int h = BottomAppBar.h;
                bottomAppBar.getClass();
                return;
            }
            case 1: {
                int h = BottomAppBar.h;
                bottomAppBar.getClass();
                return;
            }
            default:
                bottomAppBar.getClass();
                throw null;
        }
    }
}
