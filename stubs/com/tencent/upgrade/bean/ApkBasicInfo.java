// Stand-in for com.tencent.upgrade.bean.ApkBasicInfo of the Tencent upgrade SDK (not served by any
// registry): the downloadable APK of an upgrade strategy, members the tree calls only.
package com.tencent.upgrade.bean;

public class ApkBasicInfo {
    private String apkMd5;
    private String fullVersionString;
    private String downloadUrl;
    private long apkSize;

    public String getApkMd5() {
        return apkMd5;
    }

    public String getFullVersionString() {
        return fullVersionString;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getApkSize() {
        return apkSize;
    }
}
