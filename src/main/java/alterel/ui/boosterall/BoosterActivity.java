/*
 * Runs a one-tap boost screen. onCreate reads the time of the last boost from the "sp_settings"
 * preferences, and if it was under five minutes ago it jumps straight to the result screen.
 * Otherwise it wires up the views, starts the looping rocket animation and then the first loading
 * animation. The listener objects (BoosterAnimListener, BoosterStage, TaskRunnable) all receive
 * this activity, and the static slide and fade helpers branch on its stage field. finishBoosting
 * stores the current time and replaces this screen with ResultActivity.
 */
package alterel.ui.boosterall;

import android.content.Context;
import android.animation.ValueAnimator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.upgrade.util.UpgradeUtils;

import alterel.base.App;
import alterel.base.BaseActivity;
import alterel.task.TaskRunnable;
import alterel.ui.main.MainActivity;
import alterel.ui.resultpage.ResultActivity;

import app.junk.ui.ActionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.welsalor.alteRel.R;

import boost.BoosterAnimListener;

import boost.BoosterStage;

public class BoosterActivity extends BaseActivity {

    public LinearLayout firstLayout;
    public LinearLayout secondLayout;
    public ImageView backButton;
    public LottieAnimationView firstAnimation;
    public LottieAnimationView secondAnimation;
    public LottieAnimationView rockerAnimation;
    public TextView firstText;
    public TextView secondText;
    public RelativeLayout titleBar;
    public TextView titleBarText;

    public ObjectAnimator alphaAnimator;
    public ObjectAnimator translationAnimator;

    /**
     * Starts at UNSET (0), and slideLayout and fadeLayout branch on it. It is volatile, so a value
     * written from one thread is seen by reads on another.
     */
    public volatile int stage = UNSET;
    public static final int UNSET = 0;

    /**
     * At stage 3 or above this does not animate. Instead it posts TaskRunnable(6, activity) to the
     * main thread after 1000 ms. Below stage 3 it slides the layout to 150 px when forward, or
     * back to 0, over 300 ms, with BoosterStage code 0 listening for the animator's events.
     */
    public static void slideLayout(BoosterActivity activity, LinearLayout layout, boolean forward) {
        if (activity.stage >= 3) {
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(6,activity), 1000L);
            return;
        }
        float targetY = 150.0F;
        if (!forward)
            targetY = 0.0F;
        // Starting from the current translationY lets a slide that begins mid-way continue from
        // where the layout is instead of jumping. The new animator replaces the one held in
        // translationAnimator.
        activity.translationAnimator = ObjectAnimator.ofFloat(layout, "translationY", new float[] { (float)layout.getTranslationY(), (float)targetY });
        activity.translationAnimator.setRepeatCount(0);
        activity.translationAnimator.addListener(new BoosterStage(activity,forward,0));
        activity.translationAnimator.setDuration(300L);
        activity.translationAnimator.start();
    }

    /**
     * This runs only while stage is 3 or below, so at exactly 3 a fade still runs even though
     * slideLayout has switched to its delayed task. The fade always starts from fully opaque (1 to
     * 0 over 200 ms), whatever the current alpha is.
     */
    public static void fadeLayout(BoosterActivity activity, LinearLayout layout, boolean forward) {
        if (activity.stage <= 3) {
            activity.alphaAnimator = ObjectAnimator.ofFloat(layout, "alpha", new float[] { (float)1.0F, (float)0.0F });
            activity.alphaAnimator.setRepeatCount(0);
            activity.alphaAnimator.addListener(new BoosterStage(activity, forward, 1));
            activity.alphaAnimator.setDuration(200L);
            activity.alphaAnimator.start();
        }
    }

    public final void finishBoosting() {
        long now = System.currentTimeMillis();
        // This is the same preferences file and key that onCreate reads for the five-minute check.
        SharedPreferences.Editor editor = App.instance.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).edit();
        editor.putLong("BOOSTER_ALL", now);
        // commit() writes synchronously, so the timestamp is stored before the result screen is
        // started.
        editor.commit();
        startActivity(new Intent(this, ResultActivity.class)
                .putExtra("titleName", "一键加速")
        );
        // Passing 0 for both animations removes the transition, and finish() then takes this
        // screen off the back stack.
        overridePendingTransition(0,  0);
        finish();
    }

    /**
     * This needs firstAnimation, which is assigned in onCreate, so it can only be called after the
     * views are looked up. Playback starts from frame 20 of loading.json, and BoosterAnimListener
     * code 0 receives the animator events.
     */
    public final void startLoadingAnimation() {
        this.firstAnimation.setAnimation("loading.json");
        this.firstAnimation.setMinFrame(20);
        this.firstAnimation.addAnimatorListener(new BoosterAnimListener(this, 0));
        this.firstAnimation.playAnimation();
    }

    @Override
    public final void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booster_all_activity);

        // Skip the animation when the last boost was less than five minutes ago
        boolean overCount = (System.currentTimeMillis() - App.instance.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).getLong("BOOSTER_ALL", -1) >= 300000);
        // When no boost was ever saved, the default of -1 makes the difference far larger than
        // 300000 ms, so the animation runs. For a boost 120000 ms ago, 120000 < 300000, so
        // overCount is false and the screen skips to the results.
        if (!overCount) {
            // This returns before any view lookup, so none of the view fields are set on this
            // path.
            finishBoosting();
            return;
        }

        this.rockerAnimation = (LottieAnimationView) findViewById(R.id.anim);
        this.rockerAnimation.setAnimation("boost_rocker.json");
        this.rockerAnimation.setRepeatCount(ValueAnimator.INFINITE);
        this.rockerAnimation.playAnimation();

        this.firstLayout = (LinearLayout) findViewById(R.id.first_layout);
        this.secondLayout = (LinearLayout) findViewById(R.id.second_layout);

        // Only the first stage is visible at start.
        this.secondLayout.setVisibility(View.GONE);
        this.firstAnimation = (LottieAnimationView)findViewById(R.id.first);
        this.secondAnimation = (LottieAnimationView)findViewById(R.id.second);
        this.firstText = (TextView) findViewById(R.id.first_text);
        this.secondText = (TextView) findViewById(R.id.second_text);
        this.titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        this.titleBarText = (TextView) findViewById(R.id.title_bar_text);
        this.titleBarText.setText("一键加速");
        this.titleBarText.setTextColor(ContextCompat.getColor(this, R.color.black));
        // Any exception while finding or setting up the back button is swallowed, so the screen
        // still opens without a working back button.
        try {
            this.backButton = (ImageView) titleBar.findViewById(R.id.back);
            this.backButton.setImageResource(R.drawable.title_bar_back_black);
            this.backButton.setOnClickListener(new ActionClickListener(2,this));
        }catch (Exception e) {
        }
        UpgradeUtils.setTransparentStatusBar(this);
        UpgradeUtils.setStatusBarDarkMode(this,true);
        int h = UpgradeUtils.getStatusBarHeight(this);
        // The status bar height is passed as a margin to the title bar, which now sits under a
        // transparent status bar.
        UpgradeUtils.setViewMargins(titleBar,h, 0);
        // This is called last, after every view field it uses has been assigned.
        startLoadingAnimation();
    }
}
