/*
 * Implements two chain steps selected by type: type 0 makes sure a full APK whose MD5 matches is
 * on disk, reusing an existing file or a previous download before starting a DownloadManager
 * download; any other type installs the APK at fullApkPath. Installing happens at once when the
 * app is in the foreground and is queued as a PendingInstall on the lifecycle monitor when it is
 * paused. The installer, context, downloader and version handler come from the StorageCallback
 * singleton.
 */
package app.upgrade2;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.bean.ReportParam;

import java.io.File;
import java.lang.reflect.Method;

import app.adapter.PrefsStore;
import app.lifecycle.ActLifeCycleMonitor;
import app.lifecycle.ActLifeCycleMonitorHolder;
import app.garlaria.data.GarlaRiaUtils;
import app.upgrade.util.UpgradeUtils;
import wrapper.ApkInfoWrapper;
import installer.ApkInstaller;
import download.DefaultDownloader;
import download.Downloader;

/**
 * 整包处理器（type 为 0）与安装处理器
 */
public final class InstallHandler extends ApkInfoHandler {
    /**
     * 0 selects the full-package step; every other value reaches the install step through the
     * switch default.
     */
    public final int type;

    public InstallHandler(int type) {
        this.type = type;
    }

    /**
     * Checks the file's MD5 against the package info, fires the install intent, records the
     * installed version when the intent started, and reports an install event with result 0 for
     * started and 1 otherwise. With no ApkInstaller registered nothing happens, not even the
     * report.
     */
    public static void installApk(String apkPath, ApkBasicInfo apkBasicInfo) {
        boolean install = false;
        String apkMd5 = apkBasicInfo.getApkMd5();
        ApkInstaller apkInstaller = StorageCallback.getInstance().apkInstaller;
        final String TAG = "InstallHandler";
        UpgradeUtils.logDebug(TAG, "installApk apkPath = " + apkPath + ", md5 = " + apkMd5 + ", installer = " + apkInstaller, null);
        if (apkInstaller != null) {
            ApkInfoWrapper apkInfoWrapper = new ApkInfoWrapper(apkBasicInfo);
            // A mismatched MD5 leaves install false, so no version is recorded and the event
            // reports 1.
            if (UpgradeUtils.checkFileMd5(apkPath, apkMd5)) {
                Context context = StorageCallback.getInstance().context;
                install = installApk(context, apkPath);
            } else {
                UpgradeUtils.logError("UpgradeManager",
                        "apkInstaller installApk failed,APK MD5 check failed", null);
            }

            final ApkBasicInfo apkInfo = (ApkBasicInfo) apkInfoWrapper.info;
            // true only means the system installer activity was launched, so the version is
            // recorded before the user confirms the install.
            if (install) {
                StorageCallback.getInstance().versionHandler.recordInstalledVersion(apkInfo.getFullVersionString());
            }

            UpgradeUtils.logDebug("ReportManager", "reportInstall success = " + install, null);
            new ReportParam()
                    .setEventType("install")
                    .setEventResult((byte)(install ? 0 : 1))
                    .report();
        }
    }

    /**
     * Launches the system package installer for apkPath and returns true once startActivity ran
     * without error; any exception, such as no matching activity, yields false.
     */
    private static boolean installApk(Context context, String apkPath) {
        final String TAG = "ApkInstallUtil";
        UpgradeUtils.logDebug(TAG, "installApk called", null);

        boolean install = false;
        try {
            File file = new File(apkPath);
            // Makes the file readable by all so the installer process can open it through a file
            // URI on older releases.
            file.setReadable(true, false);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String type = "application/vnd.android.package-archive";
                intent.setDataAndType(Uri.fromFile(file), type);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                install = true;
            } else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus .UpdateFileProvider, e.g.
                // com.example.demo.UpdateFileProvider; it must match a FileProvider declared in
                // the manifest or getUriForFile throws.
                final String authority = new StringBuilder(context.getPackageName()).append(".UpdateFileProvider").toString();
                Object uriResult;
                try {
                    // getUriForFile is called by reflection, and any failure is logged and turned
                    // into a null URI instead of an exception.
                    Method declaredMethod = FileProvider.class.getDeclaredMethod("getUriForFile",
                            new Class[]{Context.class, String.class, File.class});
                    declaredMethod.setAccessible(true);
                    uriResult = declaredMethod.invoke(null, new Object[]{context, authority, file});
                } catch (Exception e) {
                    UpgradeUtils.logError("ReflectUtil", "invokeReflectMethod Exception " + Log.getStackTraceString(e), null);
                    uriResult = null;
                }
                Uri contentUri = (Uri) uriResult;
                // A null URI means the provider lookup failed; the method then returns false
                // without starting anything.
                if (contentUri == null) {
                    UpgradeUtils.logError(TAG, "file location is " + file.toString(), null);
                    UpgradeUtils.logError(TAG, "install failed, contentUri is null!", null);
                } else {
                    UpgradeUtils.logDebug(TAG, "contentUri is " + contentUri, null);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    install = true;
                }
            }
        } catch (Exception exp) {
            UpgradeUtils.logError(TAG, "installApk exception " + Log.getStackTraceString(exp), null);
            exp.printStackTrace();
        }

        return install;
    }

    @Override
    public void handle(ApkInfoHolder apkInfoHolder) {
        String fullApkPath;
        // The default branch is written first but runs only for types other than 0; case 0 is
        // last, so no branch falls through.
        switch (type) {
            default:
                String str = apkInfoHolder.fullApkPath;
                final String TAG_INSTALL = "InstallHandler";
                // Needs a non-empty fullApkPath that exists on disk; otherwise only a log line is
                // written and the chain continues.
                if (!TextUtils.isEmpty(str) && GarlaRiaUtils.fileExists(str)) {
                    ApkBasicInfo apkBasicInfo = (ApkBasicInfo) apkInfoHolder.apkInfo;
                    // Stamped before the null check, so reportProcess adds c_install even when the
                    // package info is missing.
                    updateStatus(apkInfoHolder, UpdateStage.INSTALL_APK, null);
                    if (apkBasicInfo == null) {
                        UpgradeUtils.logDebug(TAG_INSTALL, "tryInstall ApkBasicInfo is null", null);
                    } else {
                        ActLifeCycleMonitor monitor = ActLifeCycleMonitorHolder.monitor;
                        // While the lifecycle monitor reports paused, the install intent is not
                        // launched and the request is queued instead.
                        if (!monitor.paused) {
                            final String TAG_REPORT = "ReportManager";
                            UpgradeUtils.logDebug(TAG_REPORT, "reportInstall", null);
                            // A pop event with result 4 is reported just before the install
                            // intent.
                            new ReportParam()
                                    .setEventType("pop")
                                    .setEventResult((byte)4)
                                    .report();
                            installApk(str, apkBasicInfo);
                        } else {
                            // app 在后台时先保存，稍后再安装
                            UpgradeUtils.logDebug(TAG_INSTALL, "tryInstall process app in background", null);
                            PendingInstall pendingInstallation = new PendingInstall(this, str, apkBasicInfo);
                            monitor.listeners.add(pendingInstallation);
                        }
                    }
                } else {
                    UpgradeUtils.logDebug(TAG_INSTALL, "process fullApkPath not exist, fullApkPath = " + str, null);
                }

                // Runs on every path of this branch, so the chain moves on or reports whether the
                // install ran, was deferred or was skipped.
                reportProcess(apkInfoHolder);
                return;
            case 0:
                fullApkPath = apkInfoHolder.fullApkPath;
                final String TAG = "FullPkgHandler";
                // First choice: a file at fullApkPath whose MD5 matches the package info; the
                // chain continues with it unchanged.
                if (!TextUtils.isEmpty(fullApkPath) && UpgradeUtils.checkFileMd5(fullApkPath, ((ApkBasicInfo) apkInfoHolder.apkInfo).getApkMd5())) {
                    UpgradeUtils.logDebug(TAG, "process merged file already exist", null);
                    GarlaRiaUtils.checkNull(apkInfoHolder.networkCallback);
                    reportProcess(apkInfoHolder);
                } else {
                    UpgradeUtils.logDebug(TAG, "process merged file not exist", null);
                    if (!TextUtils.isEmpty(fullApkPath)) {
                        // A stale or corrupt file is deleted and the local path cleared, which
                        // sends control into the download-path check below.
                        UpgradeUtils.deleteQuietly(fullApkPath);
                        fullApkPath = "";
                    }
                }

                // Skipped when the first check passed, since fullApkPath is still non-empty then.
                if (TextUtils.isEmpty(fullApkPath)) {
                    String fullApkDownloadPath = UpgradeUtils.getApkDownloadPath((ApkBasicInfo) apkInfoHolder.apkInfo);
                    // Second choice: a complete earlier download at the standard download path,
                    // which becomes the holder's fullApkPath for later steps.
                    if (UpgradeUtils.checkFileMd5(fullApkDownloadPath, ((ApkBasicInfo) apkInfoHolder.apkInfo).getApkMd5())) {
                        UpgradeUtils.logInfo(TAG, "process fullApkDownloadPath file already exist", null);
                        GarlaRiaUtils.checkNull(apkInfoHolder.networkCallback);
                        apkInfoHolder.fullApkPath = fullApkDownloadPath;
                        reportProcess(apkInfoHolder);
                    } else {
                        UpgradeUtils.logDebug(TAG, "process fullApkDownloadPath file not exist", null);
                        // Unlike the other branches, this one does not call reportProcess itself;
                        // the outcome goes only to callbackAdapter.
                        updateStatus(apkInfoHolder, UpdateStage.DOWNLOAD_FULL_FILE_START, null);
                        Downloader downloader = StorageCallback.getInstance().downloader;
                        Downloader targetDownloader;
                        // After a SecurityException in the network check, a fresh
                        // DefaultDownloader is used instead of the shared one.
                        if (apkInfoHolder.networkFailed) {
                            targetDownloader = new DefaultDownloader();
                        } else {
                            targetDownloader = downloader;
                        }
                        UpgradeUtils.logDebug(TAG, "downloadFullApk", null);
                        // PrefsStore receives the failure callbacks below and is built with this
                        // handler and the holder.
                        PrefsStore callbackAdapter = new PrefsStore(this, apkInfoHolder, 17);
                        ApkBasicInfo apkBasicInfo = (ApkBasicInfo) apkInfoHolder.apkInfo;
                        String url = apkBasicInfo.getDownloadUrl();
                        long size = apkBasicInfo.getApkSize();
                        String path = UpgradeUtils.getApkDownloadPath(apkBasicInfo);
                        String md5 = apkBasicInfo.getApkMd5();
                        final String TAG_DEFAULT = "DefaultDownLoader";
                        // Locking the downloader makes the executing check and set atomic, so a
                        // second concurrent request on the same downloader fails at once instead
                        // of overwriting callback and downloadPath.
                        synchronized (targetDownloader) {
                            if (((DefaultDownloader)targetDownloader).executing) {
                                UpgradeUtils.logDebug(TAG_DEFAULT, "download failed for is executing", null);
                                callbackAdapter.onDownloadFailed(new Exception("download failed for is executing"));
                            } else {
                                ((DefaultDownloader)targetDownloader).executing = true;
                                ((DefaultDownloader)targetDownloader).callback = callbackAdapter;
                                ((DefaultDownloader)targetDownloader).downloadPath = path;
                                UpgradeUtils.logDebug(TAG_DEFAULT, "execute download: " + url + ", size = " + size, null);
                                File dir = ((DefaultDownloader)targetDownloader).context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                boolean hasEnoughSpace;
                                // A null directory, as when external storage is unavailable,
                                // counts as no space; e.g. size 50000000 with 40000000 bytes free
                                // fails.
                                if (dir != null && dir.getFreeSpace() >= size) {
                                    hasEnoughSpace = true;
                                } else {
                                    hasEnoughSpace = false;
                                }

                                if (!hasEnoughSpace) {
                                    UpgradeUtils.logError(TAG_DEFAULT, "do not has enough space", null);
                                    ((DefaultDownloader)targetDownloader).cleanup();
                                    callbackAdapter.onDownloadFailed(new Exception("do not have enough space"));
                                } else {
                                    // Any older file at the destination is removed before
                                    // DownloadManager writes there.
                                    UpgradeUtils.deleteQuietly(((DefaultDownloader)targetDownloader).downloadPath);
                                    File downloadFile = new File(((DefaultDownloader)targetDownloader).downloadPath);
                                    UpgradeUtils.logDebug(TAG_DEFAULT, "downloadFile = " + ((DefaultDownloader)targetDownloader).downloadPath, null);

                                    try {
                                        Uri uri = Uri.parse(url);
                                        DownloadManager.Request request = new DownloadManager.Request(uri);
                                        request.setDestinationUri(Uri.fromFile(downloadFile));
                                        // 0 is VISIBILITY_VISIBLE: the notification shows while
                                        // downloading and disappears when done.
                                        request.setNotificationVisibility(0);
                                        if (StorageCallback.getInstance().mobileAllowed) {
                                            // 允许手机流量和 Wi-Fi
                                            request.setAllowedNetworkTypes(3);
                                        } else {
                                            // 仅允许 Wi-Fi
                                            request.setAllowedNetworkTypes(2);
                                        }

                                        ((DefaultDownloader)targetDownloader).downloadId = ((DefaultDownloader)targetDownloader).downloadManager.enqueue(request);
                                        UpgradeUtils.logDebug(TAG_DEFAULT, "downloadId = " + ((DefaultDownloader)targetDownloader).downloadId, null);
                                        ContentResolver cr = ((DefaultDownloader)targetDownloader).context.getContentResolver();
                                        Uri fi = Uri.parse("content://downloads/my_downloads");
                                        ContentObserver dco = ((DefaultDownloader)targetDownloader).observer;
                                        // notifyForDescendants is true so changes to each row
                                        // under my_downloads, including this download's row, reach
                                        // the downloader's observer.
                                        cr.registerContentObserver(fi, true, dco);
                                    } catch (Exception exp) {
                                        ((DefaultDownloader)targetDownloader).cleanup();
                                        // Any exception from building or enqueuing the request,
                                        // such as a URL that is not http or https, which
                                        // DownloadManager.Request rejects, fails the download the
                                        // same way as the space check.
                                        callbackAdapter.onDownloadFailed(exp);
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }
}
