/*
 * Runs the battery-saving screen: a looping Lottie battery animation plays while a
 * BatteryAnimController, given this activity as its BatterySaveView, runs, and a short closing
 * sequence follows. showResult receives the list. While entries remain, it slides the explosion
 * icon up and passes the list to an end listener. Once processedCount matches the list size, or
 * the list is empty, it plays the closing Lottie frames and a timed set of fade and scale
 * animations that ends in AnimationEndListener. Back press and onDestroy stop running animations,
 * and onDestroy also releases the controller and the explosion field.
 */
package alterel.ui.batterysave;

import android.animation.ValueAnimator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.upgrade.util.UpgradeUtils;

import alterel.base.BaseActivity;
import alterel.ui.main.MainActivity;
import alterel.view.viewexplosion.ExplosionField;

import com.airbnb.lottie.LottieAnimationView;
import com.welsalor.alteRel.R;

import java.util.List;

import settings.ExplosionConfig;

import app.junk.ui.ActionClickListener;

import anim.AnimationEndListener;
import anim.AnimatorEndListener;
import battery.BatteryAnimController;
import battery.BatterySaveView;

public class BatterySaveActivity extends BaseActivity implements BatterySaveView
{
    
    public RelativeLayout titleBar;  // 标题布局
    public LottieAnimationView lottieView;
    public ImageView explosionIcon;
    public TextView explosionText;
    public FrameLayout startPage;
    public ImageView endPageBackground;// 结束时的放大背景
    public TextView endText;           // 结束时的完成文案
    public RelativeLayout batteryBackground;

    /**
     * Compared with the list size in showResult to choose the closing branch, and reset to 0 when
     * that branch runs; this class never increments it.
     */
    public int processedCount = 0;
    /**
     * Set on back press so a later showResult call starts no new icon move; cleared when the
     * splash views are set up.
     */
    public boolean exiting = false;
    public boolean firstRun = true;

    public ImageView backButton;
    public TextView titleText;
    public ExplosionField explosionField;

    public ObjectAnimator moveAnimator;
    public BatteryAnimController batteryController;

    @Override
    public final void onBackPressed()
    {
        // Set before the animations stop, so a showResult call that arrives afterwards sees it.
        exiting = true;
        stopAnimations();
        finish();
        // Back always opens MainActivity after this screen finishes.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_save_activity);
        titleBar = findViewById(R.id.battery_save_title_bar);
        UpgradeUtils.setTransparentStatusBar(this);
        UpgradeUtils.setStatusBarLightMode(this, true);
        // With a transparent status bar the content draws beneath it, so the title bar is offset
        // by the status bar height.
        UpgradeUtils.setViewMargins(titleBar, UpgradeUtils.getStatusBarHeight(this), 0);
        lottieView = (LottieAnimationView) findViewById(R.id.battery_lottie);
        explosionIcon = (ImageView) findViewById(R.id.battery_explosion_icon);
        explosionText = (TextView) findViewById(R.id.battery_explosion_text);
        startPage = (FrameLayout) findViewById(R.id.battery_start_page);
        endPageBackground = (ImageView) findViewById(R.id.endPage_backgroud);
        endText = (TextView) findViewById(R.id.end_text);
        batteryBackground = (RelativeLayout) findViewById(R.id.batter_save_bg);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setImageResource(R.drawable.title_bar_back_black);
        // Action code 1 sets this back arrow apart from the app manager's, which uses 0.
        backButton.setOnClickListener(new ActionClickListener(1, this));

        titleText = (TextView) findViewById(R.id.title_bar_text);
        titleText.setText(R.string.battery_save);
        titleText.setTextColor(ContextCompat.getColor(this, R.color.black));

        firstRun = true;
        batteryBackground.setBackgroundResource(R.color.white);

        findViewById(R.id.permission).setVisibility(View.GONE);

        // firstRun is set true just above, so the splash setup runs once on every onCreate.
        if(firstRun) {
            initSplashViews();
            firstRun = false;
        }

        TextUtils.isEmpty(getIntent().getStringExtra("from"));
    }

    private void initSplashViews()
    {
        exiting = false;
        ExplosionConfig config = new ExplosionConfig();
        // Built with a default ExplosionConfig; onDestroy later clears its content view and
        // animator lists.
        explosionField = new ExplosionField(this, config);

        lottieView.setAnimation("battery_anim.json");
        // -1 表示无限循环
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        // 在0到75帧之间循环
        lottieView.setMinAndMaxFrame(0, 75);
        // Started last, once the Lottie loop is configured.
        batteryController = new BatteryAnimController(this);
        batteryController.start();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        stopAnimations();
        // Guarded because the controller is created only in initSplashViews.
        if (batteryController != null) {
            batteryController.release();
        }
        if (explosionField != null) {
            // Finds the content root of the activity the field was built with, which is this one,
            // and empties it.
            ViewGroup contentView = ((Activity) explosionField.getContext()).findViewById(android.R.id.content);
            new ViewGroup.LayoutParams(-1, -1);
            contentView.removeAllViews();
            // The animator lists and the field itself are dropped so nothing holds the finished
            // animations.
            explosionField.animators = null;
            explosionField.viewAnimators = null;

            explosionField = null;
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    public final void showResult(final List mItems)
    {
        // Closing branch: a null or empty list, or processedCount equal to the list size. With 3
        // entries it runs once processedCount is 3; a null list shows a count of 0 in the end
        // text.
        if(UpgradeUtils.isNullOrEmpty(mItems) || processedCount == mItems.size()) {

            // Reset so a later run starts counting again from zero.
            processedCount = 0;
        
            if(lottieView != null) {
                // 移除循环属性
                lottieView.setMinAndMaxFrame(75, 119);
                // Frames 75 to 119 follow the 0 to 75 loop set in initSplashViews and play once.
                lottieView.setRepeatCount(0);

                // 1.执行完成文案样式动画
                endText.setText(getString(R.string.battery_save_end_text, mItems == null ? 0 : mItems.size()));

                // 1.1 渐隐启动页面
                ObjectAnimator.ofFloat(startPage, "alpha", 1f, 0f).setDuration(500).start();

                // 1.1 渐显文案、放大文案
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(endText, "scaleX", 0.0f, 1.0f);
                scaleX.setDuration(300);
                // An overshoot tension of 4 makes the text grow past full size before it settles.
                // x and y share the same 300 ms timing so the text grows evenly.
                scaleX.setInterpolator(new OvershootInterpolator(4));

                ObjectAnimator scaleY = ObjectAnimator.ofFloat(endText, "scaleY", 0.0f, 1.0f);
                scaleY.setDuration(300);
                scaleY.setInterpolator(new OvershootInterpolator(4));

                ObjectAnimator alpha = ObjectAnimator.ofFloat(endText, "alpha", 0.0f, 1.0f);
                alpha.setDuration(300);

                AnimatorSet alphaAnim = new AnimatorSet();
                alphaAnim.play(scaleX).with(scaleY).with(alpha);
                // The text starts at 800 ms, 100 ms after the background starts at 700 ms, so it
                // appears over the growing background.
                alphaAnim.setStartDelay(800);
                alphaAnim.start();

                // 1.2 渐显放大背景
                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(endPageBackground, "alpha", 0.0f, 1.0f);
                alpha2.setDuration(200);

                ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(endPageBackground, "scaleX", 0.0f, 1.0f);
                scaleX2.setDuration(200);

                ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(endPageBackground, "scaleY", 0.0f, 1.0f);
                scaleY2.setDuration(200);

                AnimatorSet alphaAnim2 = new AnimatorSet();
                alphaAnim2.play(scaleX2).with(scaleY2).with(alpha2);
                // The background grows and fades in from 700 to 900 ms.
                alphaAnim2.setStartDelay(700);
                alphaAnim2.start();

                // 1.3 动画结束前，消失完成文案、放大背景

                ObjectAnimator alpha3 = ObjectAnimator.ofFloat(endText, "alpha", 1.0f, 0.0f);
                alpha3.setDuration(200);

                // From 1600 ms the background grows from 1x to 5x over 400 ms while the text fades
                // during the first 200 ms.
                ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(endPageBackground, "scaleX", 1.0f, 5.0f);
                scaleX3.setDuration(400);

                ObjectAnimator scaleY3 = ObjectAnimator.ofFloat(endPageBackground, "scaleY", 1.0f, 5.0f);
                scaleY3.setDuration(400);

                AnimatorSet alphaAnim3 = new AnimatorSet();
                alphaAnim3.play(alpha3).with(scaleX3).with(scaleY3);
                // Starts after the text's 800 to 1100 ms entry and runs until about 2000 ms.
                alphaAnim3.setStartDelay(1600);
                // This activity goes with code 0 to AnimationEndListener, which fires when the
                // exit set ends.
                alphaAnim3.addListener(new AnimationEndListener(0, this));
                alphaAnim3.start();
            }
            // The closing branch returns here even when lottieView is null, so no icon move
            // starts.
            return;
        }

        // After back press no new icon move begins.
        if(exiting) {
            return;
        }

        // The icon starts 130 pixels below its current offset and rises back to it in 500 ms. For
        // example, an offset of 0 animates from 130 to 0.
        moveAnimator = ObjectAnimator.ofFloat(explosionIcon, "translationY",  explosionIcon.getTranslationY() + 130f, explosionIcon.getTranslationY());
        moveAnimator.setRepeatCount(0);
        // The end listener gets the list so handling can go on once the move ends. The closing
        // branch runs only when processedCount reaches the list size.
        moveAnimator.addListener(new AnimatorEndListener(this, mItems, 0));
        moveAnimator.setDuration(500);
        moveAnimator.start();
    }

    public final void stopAnimations()
    {
        // Only a running move is cancelled. Under the Android animator API, cancel also delivers
        // onAnimationEnd to its listeners.
        if(moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }

        if(lottieView != null && lottieView.isAnimating()) {
            // The infinite repeat is cleared before cancelling, so the view is left with no loop
            // set.
            lottieView.setRepeatCount(0);
            lottieView.cancelAnimation();
        }
    }

}
