/*
 * Runs a memory-boost screen whose animation has two phases. After the first onResume, a Lottie
 * clip loops frames 35 to 56 and the animation controller is started. Each later call to
 * animateResults does one of two things. If the results are empty or their count is unchanged, it
 * plays frames 56 to 77 once and prepares a fade of the start page. Otherwise it sweeps the icon
 * again, unless the screen is leaving. Back navigation sets the leaving flag, and onDestroy shuts
 * down the controller if it was created.
 */
package alterel.ui.membooster;

import android.animation.ValueAnimator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import anim.AnimationEndListener;
import anim.AnimatorEndListener;
import anim.BatteryAnimController;

import memboost.MemBoosterView;

import alterel.base.BaseActivity;
import alterel.ui.main.MainActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.welsalor.alteRel.R;

import java.util.List;

import app.junk.ui.ActionClickListener;

import app.upgrade.util.UpgradeUtils;

public class MemBoosterActivity extends BaseActivity implements MemBoosterView {

    // 骤降骤升的动画
    public ObjectAnimator translateAnimator;

    // 启动页
    public FrameLayout startPage;

    // 动画控制器
    public BatteryAnimController animHelper;

    /**
     * Set in onCreate; onBackPressed and animateResults both check it for null before use.
     */
    public LottieAnimationView lottieView;

    public ImageView animIcon;

    public TextView statusText;

    /**
     * Set only by onBackPressed; once true, animateResults starts no new icon sweep.
     */
    public boolean leaving = false;

    /**
     * Compared with the size of the list passed to animateResults; an equal count is treated as
     * finished, and the ending branch resets it to 0.
     */
    public int lastResultSize = 0;

    /**
     * Makes the Lottie setup and controller creation in onResume happen once, not on every return
     * to the screen.
     */
    public boolean firstResume = true;

    @Override
    public final void onBackPressed() {
        // The flag is set first so that a later animateResults call takes the early return instead
        // of starting a new sweep.
        leaving = true;
        if (lottieView != null) {
            if (lottieView.isAnimating()) {
                // Dropping the infinite repeat set in onResume before cancelling stops the loop
                // from carrying on.
                lottieView.setRepeatCount(0);
                lottieView.cancelAnimation();
            }
        }
        finish();
        // Back always leads to a fresh MainActivity launch after this screen finishes.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mem_booster_activity);
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));

        lottieView = findViewById(R.id.mem_booster_lottie);
        startPage = findViewById(R.id.mem_booster_start_page);
        TextView upperTextView = findViewById(R.id.end_text);
        ImageView endIcon = findViewById(R.id.endPage_backgroud);

        animIcon = findViewById(R.id.mem_booster_anim_icon);
        statusText = findViewById(R.id.mem_booster_text);
       ImageView backBtn=findViewById(R.id.back);

        backBtn.setOnClickListener(new ActionClickListener(10, this));

        TextView title = findViewById(R.id.title_bar_text);
        title.setText(R.string.mem_booster);

        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from)) {

        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // animHelper stays null if the screen is destroyed before its first onResume.
        if (animHelper != null) {
            animHelper.c();
        }
    }

    @Override
    public final void onResume(){
        super.onResume();

        View permission = findViewById(R.id.permission);
        // The permission view is hidden on every resume, not only the first.
        permission.setVisibility(View.GONE);

        if (firstResume){
            firstResume = false;
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
            lottieView.setAnimation("membooster_anim.json");
            // Frames 35 to 56 form the looping segment; animateResults later switches to 56 to 77
            // for the ending.
            lottieView.setMinAndMaxFrame(35,56);
            animHelper = new BatteryAnimController(this);
            animHelper.a();

        }
    }

    /**
     * 骤升、骤降的动画
     * @param results
     */
    public final void animateResults(List results){
        // 结果为空或数量未变时，播放结束动画
        if(UpgradeUtils.isNullOrEmpty(results) || lastResultSize == results.size()){
            // Reset so that the next non-empty list is not mistaken for an unchanged count.
            lastResultSize = 0;
            if(lottieView!=null){
                lottieView.setMinAndMaxFrame(56,77);
                // The ending segment plays once, replacing the infinite loop from onResume.
                lottieView.setRepeatCount(0);

                // The 500 ms fade of the start page from opaque to transparent is only built here;
                // it is handed to the listener on the Lottie view rather than started directly.
                ObjectAnimator duration = ObjectAnimator.ofFloat(startPage,"alpha",1F,0F).setDuration(500);
                duration.addListener(new AnimationEndListener(6, this));

                lottieView.addAnimatorListener(new AnimatorEndListener(this,duration,2));
            }
            return;
        }
        if(leaving){
            return;
        }
        float translationY = animIcon.getTranslationY();
        // Each sweep covers a 400 px range in 400 ms and passes the results to its end listener.
        translateAnimator = ObjectAnimator.ofFloat(animIcon,"translationX",translationY + 200,translationY - 200);
        translateAnimator.setRepeatCount(0);
        translateAnimator.addListener(new AnimatorEndListener(this,results,3));
        translateAnimator.setDuration(400L);
        translateAnimator.start();
    }


}
