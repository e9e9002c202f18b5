/*
 * Shows a two-stage Lottie cooling animation together with a CPU temperature readout. onCreate
 * starts a BatteryAnimController, plays the first animation and attaches an AnimationListener to
 * each animation view. Temperature values arrive through showTemperature from CpuCoolCallback.
 * stopAnimations halts the controller and any animation still running, and it runs both when back
 * is pressed and again in onDestroy.
 */
package alterel.ui.cpucool;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cpucool.AnimationListener;
import cpucool.CpuCoolCallback;

import app.upgrade.util.UpgradeUtils;

import alterel.ui.main.MainActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.welsalor.alteRel.R;

import app.junk.ui.ActionClickListener;

import controller.BatteryAnimController;

public class CpuCoolActivity extends AppCompatActivity  implements CpuCoolCallback {

    public LottieAnimationView firstLottie, secondLottie;
    public TextView cpuCoolText ;
    public ImageView backButton;
    public TextView titleText;
    /**
     * Set to true when the user leaves with back, and reset to false in every onCreate.
     */
    public  boolean backPressed = false;

    public BatteryAnimController cpuCoolController;
    /**
     * Every step checks for null first, so this can run even when onCreate has not assigned the
     * fields.
     */
    public final void stopAnimations() {
        if (cpuCoolController != null) {
            cpuCoolController.stop();
        }
        if (firstLottie != null && firstLottie.isAnimating()) {
            firstLottie.cancelAnimation();
        }
        if (secondLottie != null && secondLottie.isAnimating()) {
            secondLottie.cancelAnimation();
        }

    }
    @Override
    public final void showTemperature(float celsius) {
        if (cpuCoolText != null) {
            // NaN marks an unknown reading and selects the fallback string; any other value, such
            // as 45.5, is passed as the format argument of R.string.cpu_temperature.
            cpuCoolText.setText(Float.isNaN(celsius) ? getString(R.string.cpu_temperature_unknown)
                    : getString(R.string.cpu_temperature, celsius));
        }
    }

    @Override
    public final void onBackPressed() {
        backPressed = true;
        stopAnimations();
        // MainActivity is started explicitly after finishing, so back always leads to the main
        // screen rather than to whatever lay below this activity.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
    @Override
    protected void onDestroy() {
        stopAnimations();
        super.onDestroy();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cpu_cool_activity);
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
        firstLottie = findViewById(R.id.cpu_cool_first_lottie);
        secondLottie =findViewById(R.id.cpu_cool_second_lottie);
        cpuCoolText = (TextView) findViewById(R.id.cpu_cool_text);

        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title_bar_text);
        titleText.setText(getString(R.string.cpu_cool));
        backButton.setOnClickListener(new ActionClickListener(5, this));

        cpuCoolController = new BatteryAnimController(this);
        cpuCoolController.start();

        boolean from_clean = (!TextUtils.isEmpty(getIntent().getStringExtra("from")));

        backPressed = false ;

        firstLottie.setAnimation("cpu_cool_first.json");
        // A repeat count of 1 makes the first animation play twice; the second plays once because
        // its repeat count is 0.
        firstLottie.setRepeatCount(1);
        secondLottie.setAnimation("cpu_cool_second.json");
        secondLottie.setRepeatCount(0);
        secondLottie.addAnimatorListener(new AnimationListener(this, 0));
        firstLottie.playAnimation();
        firstLottie.addAnimatorListener(new AnimationListener(this, 1));
    }
}
