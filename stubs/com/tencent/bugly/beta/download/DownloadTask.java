// Stand-in for part of the Bugly upgrade SDK (Tencent; not served by any registry): called members only.
// A download of an upgrade APK: no download is ever made here, so a task only keeps its state.
package com.tencent.bugly.beta.download;

import java.io.File;

public class DownloadTask implements d {
    private final String url;
    private final File saveFile;
    private final String md5;
    private int status;

    public DownloadTask(String url, File saveFile, String md5) {
        this.url = url;
        this.saveFile = saveFile;
        this.md5 = md5;
    }

    public String getDownloadUrl() {
        return url;
    }

    public File getSaveFile() {
        return saveFile;
    }

    public String getMD5() {
        return md5;
    }

    public int getStatus() {
        return status;
    }

    /** Status 5: failed, as there is no upgrade server to download from. */
    public void download() {
        status = 5;
    }

    public void stop() {
        status = 3;
    }

    @Override
    public void a(int oldStatus, int newStatus) {
    }
}
