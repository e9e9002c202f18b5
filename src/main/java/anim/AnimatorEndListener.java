package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import alterel.ui.batterysave.BatterySaveActivity;
import alterel.ui.gamebooster.GameBooster;
import alterel.ui.membooster.MemBoosterActivity;

import java.util.List;

/**
 * End of one step of a booster screen. Kind 0: battery saving shows the next app; kind 1: game
 * boost shows the next game; kind 2: memory boost's Lottie has ended, start the fade in arg;
 * kind 3: memory boost shows the next app.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public AnimatorEndListener(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                BatterySaveActivity activity = (BatterySaveActivity) owner;
                List items = (List) arg;
                if (activity.processedCount < items.size()) {
                    show(activity.explosionIcon, activity.explosionText, items.get(activity.processedCount));
                    activity.processedCount++;
                }
                activity.showResult(items);
                break;
            }
            case 1: {
                GameBooster activity = (GameBooster) owner;
                List items = (List) arg;
                show(activity.animIcon, activity.statusText, items.get(0));
                activity.lastCount = items.size();
                items.remove(0);
                activity.animateScanResult(items);
                break;
            }
            case 2:
                ((ObjectAnimator) arg).start();
                break;
            case 3: {
                MemBoosterActivity activity = (MemBoosterActivity) owner;
                List items = (List) arg;
                show(activity.animIcon, activity.statusText, items.get(0));
                activity.lastResultSize = items.size();
                items.remove(0);
                activity.animateResults(items);
                break;
            }
        }
    }

    /** Puts an app's icon and name into the step views. */
    private static void show(ImageView icon, TextView text, Object item) {
        ApplicationInfo info = (ApplicationInfo) item;
        PackageManager pm = text.getContext().getPackageManager();
        icon.setImageDrawable(pm.getApplicationIcon(info));
        text.setText(pm.getApplicationLabel(info));
    }
}
