package boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import alterel.ui.boosterall.BoosterActivity;

/**
 * End of a layout animation of the one-tap boost. Kind 0 (slide ended): fade the first layout
 * out. Kind 1 (fade ended): show the second layout and play its step.
 */
public final class BoosterStage extends AnimatorListenerAdapter {
    public final BoosterActivity activity;
    public final boolean forward;
    public final int kind;

    public BoosterStage(BoosterActivity activity, boolean forward, int kind) {
        this.activity = activity;
        this.forward = forward;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 0) {
            activity.stage = 2;
            BoosterActivity.fadeLayout(activity, activity.firstLayout, forward);
        } else {
            activity.firstLayout.setVisibility(View.GONE);
            activity.secondLayout.setVisibility(View.VISIBLE);
            activity.secondAnimation.setAnimation("loading.json");
            activity.secondAnimation.addAnimatorListener(new BoosterAnimListener(activity, 1));
            activity.secondAnimation.playAnimation();
        }
    }
}
