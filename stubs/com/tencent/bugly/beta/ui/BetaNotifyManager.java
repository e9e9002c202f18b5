// Stand-in for part of the Bugly upgrade SDK (Tencent; not served by any registry): called members only.
// The upgrade notification: its broadcast action, its download task and the dialog it reopens.
package com.tencent.bugly.beta.ui;

import com.tencent.bugly.beta.download.DownloadTask;

public final class BetaNotifyManager {
    public static final BetaNotifyManager instance = new BetaNotifyManager();
    public final String intentFilter = "com.tencent.bugly.beta.NOTIFY";
    public DownloadTask task;
    public UpgradeDialog fragment;
}
