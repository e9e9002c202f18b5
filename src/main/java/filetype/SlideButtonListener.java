package filetype;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import alterel.base.App;
import alterel.ui.cleanfragment.CleanFragment;
import alterel.view.SlideButton;

import app.common.DismissClickListener;
import app.common.StorageAccessClickListener;
import app.common.StorageUtils;
import app.upgrade.util.UpgradeUtils;

/**
 * The "scan Android/data" switch of the clean tab. Turning it on below Android 14 without the
 * folder grant asks for the grant first; the picker's result keeps the grant and turns the
 * setting on.
 */
public final class SlideButtonListener implements SlideButton.OnSlideButtonClickListener, ActivityResultCallback<ActivityResult> {
    public final CleanFragment fragment;

    public SlideButtonListener(CleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSlideButtonClick(boolean checked) {
        if (!checked) {
            UpgradeUtils.setScanAndroidData(false);
            return;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30 && sdk < 34 && !StorageUtils.hasAndroidDataAccess(App.appContext)) {
            fragment.slideButton.setChecked(false);
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("扫描 Android/data")
                    .setMessage("需要授权访问 Android/data 目录，才能扫描应用缓存")
                    .setPositiveButton("去授权", new StorageAccessClickListener(fragment.getActivity(), fragment.permissionLauncher))
                    .setNegativeButton("取消", new DismissClickListener(1))
                    .show();
            return;
        }
        UpgradeUtils.setScanAndroidData(true);
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return;
        }
        App.appContext.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        UpgradeUtils.setScanAndroidData(true);
        fragment.slideButton.setChecked(true);
    }
}
