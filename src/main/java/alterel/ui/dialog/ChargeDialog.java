/*
 * Opens a charging screen that can appear over the keyguard. onCreate sets the charge_dialog
 * layout and adds window flags to dismiss the keyguard and to show while the device is locked. It
 * then fills the charge_background view with the drawable of the current system wallpaper.
 */
package alterel.ui.dialog;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;

import alterel.base.BaseActivity;

import com.welsalor.alteRel.R;

public class ChargeDialog extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_dialog);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        Drawable wallpaper = wallpaperManager.getDrawable();
        findViewById(R.id.charge_background).setBackground(wallpaper);
    }
}
