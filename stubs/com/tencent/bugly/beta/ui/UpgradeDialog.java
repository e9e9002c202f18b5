// Stand-in for part of the Bugly upgrade SDK (Tencent; not served by any registry): called members only.
// The upgrade dialog: none is ever shown here.
package com.tencent.bugly.beta.ui;

import com.tencent.bugly.beta.download.DownloadTask;

public class UpgradeDialog {
    public static UpgradeDialog instance;
    public int buttonStatus;

    public void updateBtn(DownloadTask task) {
        buttonStatus = task.getStatus();
    }
}
