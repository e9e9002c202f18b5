// Stand-in for part of the Bugly upgrade SDK (Tencent; not served by any registry): called members only.
// Holds the network state and the download listeners the upgrade receiver updates.
package com.tencent.bugly.beta.download;

import java.util.concurrent.ConcurrentHashMap;

public final class BetaReceiver {
    public static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public static int netStatus;
    public static final ConcurrentHashMap<String, d> netListeners = new ConcurrentHashMap<>();

    private BetaReceiver() {
    }

    public static void addTask(DownloadTask task) {
        netListeners.put(task.getDownloadUrl(), task);
    }
}
