package filetype;

import android.app.Activity;
import android.content.Intent;

import alterel.ui.cleanfragment.CleanFragment;

import app.common.PermissionUtils;
import app.upgrade.util.UpgradeUtils;

/**
 * Mode 0 polls in the background until storage access is granted, then brings the app back to
 * the front (onResume interrupts it). Modes 1 and 2 show the saved Android/data switch on or off.
 */
public final class ScanRunnable implements Runnable {
    public final CleanFragment fragment;
    public final int mode;

    public ScanRunnable(CleanFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Activity activity = fragment.getActivity();
                while (!Thread.currentThread().isInterrupted()) {
                    if (PermissionUtils.hasStorageAccess()) {
                        if (activity != null) {
                            Intent intent = new Intent(activity, activity.getClass());
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        return;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                break;
            }
            case 1:
                fragment.slideButton.setChecked(true);
                break;
            default:
                fragment.slideButton.setChecked(UpgradeUtils.isScanAndroidDataEnabled());
                break;
        }
    }
}
