// Stand-in for a part of the Tencent upgrade SDK (not served by any registry) that the tree lacks;
// called members only.
package app.upgrade2;

import android.content.Context;

import download.DefaultDownloader;
import download.Downloader;
import installer.ApkInstaller;
import app.upgrade.util.UpgradeUtils;

/** Global parameters of the upgrade SDK. No installer is set, so installs are not attempted. */
public class StorageCallback {
    private static StorageCallback instance;

    public interface VersionHandler {
        void recordInstalledVersion(String version);
    }

    public ApkInstaller apkInstaller;
    public Context context = UpgradeUtils.appContext;
    public VersionHandler versionHandler = version -> { };
    public Downloader downloader;
    public boolean mobileAllowed;

    public static synchronized StorageCallback getInstance() {
        if (instance == null) {
            instance = new StorageCallback();
            instance.downloader = new DefaultDownloader();
        }
        return instance;
    }
}
