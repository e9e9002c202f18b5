/*
 * Click handler for the splash dialog's buttons. Action 0 dismisses the dialog, stores
 * KEY_BOOLEAN_F_TIME as false, initialises the ad SDK and reports device info; every other value
 * dismisses the dialog and finishes the activity.
 */
package app.splash;

import android.content.Context;
import android.app.Dialog;
import android.view.View;

import alterel.base.App;
import alterel.ui.splash.SplashActivity;

import ads.fullscreen.AdSdkHolder;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final SplashActivity activity;
    public final Dialog dialog;

    public DialogClickListener(SplashActivity splashActivity, Dialog dialog, int i) {
        this.action = i;
        this.activity = splashActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SplashActivity activity = this.activity;
        Dialog dialog = this.dialog;

        switch (action) {

            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // commit writes the preference synchronously, so the value is stored before the
                // SDK starts.
                App.appContext.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).edit().putBoolean(
                        "KEY_BOOLEAN_F_TIME", false
                ).commit();

                activity.getClass();
                AdSdkHolder.init(activity);
                activity.reportDeviceInfo();
                break;

            default:
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.finish();
                break;
        }
    }
}
