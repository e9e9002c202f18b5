// Stand-in for the Pangle download library's com.ss.android.download.api.config.PermissionHandler (not served by any registry).
package com.ss.android.download.api.config;

import android.app.Activity;
import android.content.Context;

public interface PermissionHandler {
    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    boolean hasPermission(Context context, String permission);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
