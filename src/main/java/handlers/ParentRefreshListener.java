/*
 * On pull-to-refresh, calls Defaults.instance.startScan() when
 * PermissionUtils.checkStoragePermission passes and neither the storage scan nor the data scan is
 * running. If the check fails, it shows a short toast and closes the activity.
 */
package handlers;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import alterel.ui.clean.CleanParentActivity;
import app.common.PermissionUtils;
import scan.ScanHolder;
import app.scan.Defaults;

public final class ParentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CleanParentActivity activity;

    public ParentRefreshListener(CleanParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (PermissionUtils.checkStoragePermission(activity, 1)) {
            if (!ScanHolder.state.storageScanning && !ScanHolder.state.dataScanning) {
                Defaults.instance.startScan();
            }
        } else {
            Toast.makeText(activity, "缺少必要权限", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
