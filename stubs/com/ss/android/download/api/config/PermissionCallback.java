// Stand-in for the Pangle download library's com.ss.android.download.api.config.PermissionCallback (not served by any registry).
package com.ss.android.download.api.config;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
