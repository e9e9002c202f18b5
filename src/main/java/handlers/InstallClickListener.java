package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.MediaItem;
import app.upgrade.util.UpgradeUtils;

/** The install button of an APK's info dialog (0 CleanActivity, 1 FolderActivity). */
public final class InstallClickListener implements View.OnClickListener {
    public final Activity activity;
    public final MediaItem item;
    public final int mode;

    public InstallClickListener(Activity activity, MediaItem item, int mode) {
        this.activity = activity;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        if (item.uri == null) {
            UpgradeUtils.installApk(activity, item.title);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(item.uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
