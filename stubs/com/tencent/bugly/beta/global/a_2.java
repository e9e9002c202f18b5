// Stand-in for part of the Bugly upgrade SDK (Tencent; not served by any registry): called members only.
// Network status of a context, and the hand-over of a downloaded APK to the installer.
package com.tencent.bugly.beta.global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    /** 0 offline, 1 Wi-Fi, 2 mobile. */
    public static int a(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /** Installs nothing: the upgrade SDK is not initialised in this app. */
    public static boolean a(Context context, File apk, String md5) {
        return false;
    }
}
