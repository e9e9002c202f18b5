package com.welsalor.alteRel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Command-line "start" of the app: the launcher activity under Robolectric; prints the screen's texts, writes a PNG. */
public final class Launch {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Run.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);   // Robolectric's "SDK 35 Main Thread" is not a daemon
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @Test
        public void launch() throws Exception {
            Context ctx = RuntimeEnvironment.getApplication();
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + cls.getName() + " on screen:");
            for (View root : rootViews(a)) dump(root);
            View root = a.getWindow().getDecorView();
            File png = new File("target/screenshots/launch.png");
            png.getParentFile().mkdirs();
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            for (View v : rootViews(a)) {
                c.save();
                if (v != root) {
                    // a dialog window: dim what is behind it and centre it, as the window manager would
                    c.drawColor(0x99000000);
                    c.translate((root.getWidth() - v.getWidth()) / 2f, (root.getHeight() - v.getHeight()) / 2f);
                }
                v.draw(c);
                c.restore();
            }
            try (FileOutputStream out = new FileOutputStream(png)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        }

        /** The activity's window and any dialog window shown over it, bottom first. */
        private static java.util.List<View> rootViews(Activity a) {
            java.util.List<View> roots = new java.util.ArrayList<>();
            roots.add(a.getWindow().getDecorView());
            android.view.WindowManagerGlobal wm = android.view.WindowManagerGlobal.getInstance();
            for (String name : wm.getViewRootNames()) {
                View v = wm.getRootView(name);
                if (v != a.getWindow().getDecorView()) roots.add(v);
            }
            return roots;
        }

        private static void dump(View v) {
            if (!v.isShown()) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
        }
    }
}
