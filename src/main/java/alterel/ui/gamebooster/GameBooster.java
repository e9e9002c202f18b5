/*
 * Runs the game-booster scanning screen. onCreate starts a looping Lottie animation and posts a
 * task to the main thread two seconds later. Each call to animateScanResult either opens the
 * result screen or slides the icon once. It opens the result screen when the list is empty or its
 * size equals lastCount; otherwise the animator's end listener receives the same list for a later
 * pass. The finishing flag is shared by openResult, animateScanResult and onBackPressed, so no
 * further icon pass starts once finishing is set.
 */
package alterel.ui.gamebooster;

import android.animation.ValueAnimator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.junk.ui.ActionClickListener;
import app.upgrade.util.UpgradeUtils;

import alterel.base.BaseActivity;
import alterel.task.TaskRunnable;
import alterel.ui.main.MainActivity;
import alterel.ui.resultpage.ResultActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.welsalor.alteRel.R;

import java.util.List;

import anim.AnimatorEndListener;

public class GameBooster extends BaseActivity {
    public LottieAnimationView scanAnimation;
    /**
     * Set by openResult or onBackPressed; once true, openResult and animateScanResult return
     * without doing anything.
     */
    public boolean finishing = false;
    public TextView statusText;
    public ImageView animIcon;
    public ObjectAnimator iconAnimator;
    /**
     * Compared with the list size in animateScanResult and reset to 0 whenever that comparison
     * ends the scan.
     */
    public int lastCount = 0;

    public final void openResult() {
        // The guard lets only the first call start ResultActivity while finishing stays true.
        if (finishing) {
            return;
        }
        finishing = true;
        startActivity(new Intent(this, ResultActivity.class).putExtra("titleName", getString(R.string.GAME_BOOSTER)));
        // Zero resources for both enter and exit turn off the switch animation.
        overridePendingTransition(0, 0);
        if (scanAnimation != null && scanAnimation.isAnimating()) {
            // Dropping the repeat count first ends the INFINITE loop set in onCreate before
            // cancelling.
            scanAnimation.setRepeatCount(0);
            scanAnimation.cancelAnimation();
        }
        GameBooster.this.finish();
    }

    public final void animateScanResult(List packets) {
        // stop once the list is empty or has not changed since the last pass
        if (UpgradeUtils.isNullOrEmpty(packets) || lastCount == packets.size()) {
            lastCount = 0;
            openResult();
            return;
        }

        // After a back press or a finished result, no new icon pass is started.
        if (finishing) {
            return;
        }

        // The icon moves from 200 above its current translationY offset to 200 below it, in a
        // single run.
        iconAnimator = ObjectAnimator.ofFloat(animIcon, "translationX", animIcon.getTranslationY() + 200, animIcon.getTranslationY() - 200);
        iconAnimator.setRepeatCount(0);
        // The end listener is handed the same packets list, so the next pass can compare its size
        // again.
        iconAnimator.addListener(new AnimatorEndListener(this, packets, 1));

        // Short lists slow the slide: 5 entries give 800 ms, while 10 entries give 300 ms.
        iconAnimator.setDuration((packets.size() < 7) ? 800 : 300);
        iconAnimator.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mem_booster_activity);
        UpgradeUtils.setStatusBarColor(GameBooster.this, ContextCompat.getColor(this, R.color.bg_start_blue));
        scanAnimation = (LottieAnimationView) findViewById(R.id.mem_booster_lottie);
        FrameLayout startPage = (FrameLayout) findViewById(R.id.mem_booster_start_page);
        TextView endText = (TextView) findViewById(R.id.end_text);
        ImageView image_backgroud = (ImageView) findViewById(R.id.endPage_backgroud);
        animIcon = (ImageView) findViewById(R.id.mem_booster_anim_icon);
        statusText = (TextView) findViewById(R.id.mem_booster_text);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(6, GameBooster.this));
        ((TextView) findViewById(R.id.title_bar_text)).setText("游戏加速");
        statusText.setText("正在扫描游戏");
        scanAnimation.setAnimation("game_scanner.json");
        scanAnimation.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimation.playAnimation();
        Handler handler = new Handler(Looper.getMainLooper());
        // The delayed task runs on the main looper 2000 ms after creation, so the scan animation
        // plays for at least that long.
        handler.postDelayed(new TaskRunnable(17, this), 2000);

    }

    @Override
    public final void onBackPressed() {
        // Setting finishing first makes any later animateScanResult or openResult call return
        // early.
        finishing = true;
        if (scanAnimation != null && scanAnimation.isAnimating()) {
            scanAnimation.setRepeatCount(0);
            scanAnimation.cancelAnimation();
        }
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }



}
