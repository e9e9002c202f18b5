package app.mireria;

import android.content.Intent;

import alterel.ui.mireria.MireRiaActivity;

import app.common.PermissionUtils;

/**
 * Waits in the background while the user is in the usage-access settings; once access is granted
 * it brings MireRiaActivity back to the front. MireRiaActivity interrupts it on resume.
 */
public final class ScanRunnable implements Runnable {
    public final MireRiaActivity activity;
    public final int mode;

    public ScanRunnable(MireRiaActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        while (!Thread.currentThread().isInterrupted()) {
            if (PermissionUtils.hasUsageStatsAccess()) {
                Intent intent = new Intent(activity, MireRiaActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
