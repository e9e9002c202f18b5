// Stand-in for part of the Bugly upgrade SDK (Tencent; not served by any registry): called members only.
// Shows an upgrade dialog: there is none to show here.
package com.tencent.bugly.beta.ui;

public final class UiManager {
    private UiManager() {
    }

    public static void show(UpgradeDialog dialog, boolean cancelable, boolean now, long delayMillis) {
        UpgradeDialog.instance = dialog;
    }
}
