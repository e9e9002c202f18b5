package boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import alterel.ui.boosterall.BoosterActivity;

/**
 * End of a step animation of the one-tap boost. Kind 0: the first step is done, slide its layout
 * away; kind 1: the second step is done, which ends the boost.
 */
public final class BoosterAnimListener extends AnimatorListenerAdapter {
    public final BoosterActivity activity;
    public final int kind;

    public BoosterAnimListener(BoosterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 0) {
            activity.firstText.setText("内存已释放");
            activity.stage = 1;
            BoosterActivity.slideLayout(activity, activity.firstLayout, true);
        } else {
            activity.secondText.setText("后台已清理");
            activity.stage = 3;
            BoosterActivity.slideLayout(activity, activity.secondLayout, true);
        }
    }
}
