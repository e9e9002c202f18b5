/*
 * Bundles the handler, APK path and package info that the install step queues on the lifecycle
 * monitor while the app is paused.
 */
package app.upgrade2;

import com.tencent.upgrade.bean.ApkBasicInfo;

/**
 * 保存待安装的信息：触发安装时 app 处于后台
 */
public final class PendingInstall {
    public final InstallHandler handler;
    public final String path;
    public final ApkBasicInfo apkInfo;
    public PendingInstall(InstallHandler handler, String path, ApkBasicInfo apkInfo) {
        this.handler = handler;
        this.path = path;
        this.apkInfo = apkInfo;
    }
}
