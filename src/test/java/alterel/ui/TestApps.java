package alterel.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test help for the booster screens: installed apps and running the main looper. */
public final class TestApps {
    public static void install(String packageName, String label, int flags, int category) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.category = category;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper (and the clock) until done, at most 20 s of clock time. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /**
     * Runs the main looper (and the clock) until the screen finishes, at most 20 s of clock time.
     * Robolectric never reports the window as visible to an ImageView's drawable, so a Lottie view
     * on screen gets its drawable made visible here, as the window would do.
     */
    public static void runUntilFinished(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
            showLottie(activity.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private static void showLottie(View view) {
        if (view instanceof LottieAnimationView) {
            Drawable drawable = ((LottieAnimationView) view).getDrawable();
            if (drawable != null && view.isShown() && !drawable.isVisible()) {
                drawable.setVisible(true, false);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showLottie(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
