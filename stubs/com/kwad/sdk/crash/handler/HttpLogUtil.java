// Stand-in for com.kwad.sdk.crash.handler.HttpLogUtil as PermissionRequester calls it (an SDK helper no registry serves):
// hands the runtime permission request on to ActivityCompat.
package com.kwad.sdk.crash.handler;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class HttpLogUtil {
    public static final int REQUEST_CODE = 11;

    private HttpLogUtil() {
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
