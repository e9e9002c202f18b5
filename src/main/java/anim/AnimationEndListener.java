package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;

import alterel.ui.mireria.MireRiaActivity;
import alterel.ui.resultpage.ResultActivity;

import com.welsalor.alteRel.R;

/**
 * End of a screen's last animation. Kind 0: battery saving, kind 6: memory boost, both open the
 * result page; kind 5: junk scan, which finishes through its own method.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimationEndListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                openResult((Activity) owner, R.string.battery_save);
                break;
            case 5:
                ((MireRiaActivity) owner).finishWithResult();
                break;
            case 6:
                openResult((Activity) owner, R.string.mem_booster);
                break;
        }
    }

    private static void openResult(Activity activity, int titleRes) {
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, ResultActivity.class).putExtra("titleName", activity.getString(titleRes)));
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
