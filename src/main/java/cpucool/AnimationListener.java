package cpucool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.view.View;

import alterel.ui.cpucool.CpuCoolActivity;
import alterel.ui.resultpage.ResultActivity;

import com.welsalor.alteRel.R;

/** Kind 1: the first cooling animation ended, play the second. Kind 0: the second ended, show the result. */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final CpuCoolActivity activity;
    public final int kind;

    public AnimationListener(CpuCoolActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.backPressed) {
            return;
        }
        if (kind == 1) {
            activity.firstLottie.setVisibility(View.GONE);
            activity.secondLottie.setVisibility(View.VISIBLE);
            activity.secondLottie.playAnimation();
        } else {
            activity.startActivity(new Intent(activity, ResultActivity.class).putExtra("titleName", activity.getString(R.string.cpu_cool)));
            activity.overridePendingTransition(0, 0);
            activity.finish();
        }
    }
}
