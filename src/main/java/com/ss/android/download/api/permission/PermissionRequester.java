/*
 * Bridges runtime permission requests to one stored callback: on API 23 and later
 * requestPermissions keeps the callback and passes the request to HttpLogUtil. The host must then
 * route the system result into onRequestPermissionsResult, which reports only the first
 * permission's outcome.
 */
package com.ss.android.download.api.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.kwad.sdk.crash.handler.HttpLogUtil;
import com.ss.android.download.api.config.PermissionHandler;
import com.ss.android.download.api.config.PermissionCallback;

public class PermissionRequester implements PermissionHandler {

    /**
     * Set by each request on API 23 and later and not cleared after a result, so a later result
     * reaches the same callback.
     */
    private PermissionCallback callback;

    @Override
    public void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= 23) {
            this.callback = callback;
            HttpLogUtil.requestPermissions(activity, permissions);
        } else {
            // Runtime permissions do not exist before API 23, so they count as granted
            if (callback != null) {
                callback.onGranted();
            }
        }

    }

    @Override
    public boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        // A null context yields false without a check.
        return (context != null) && (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }


    @Override
    public void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty results or no stored callback are dropped; only index 0 decides, so results
        // [GRANTED, DENIED] report granted.
        if (grantResults.length > 0 && callback != null) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                callback.onDenied(permissions[0]);
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            }
        }
    }

}
