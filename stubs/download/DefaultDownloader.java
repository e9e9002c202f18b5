// Stand-in for a part of the Tencent upgrade SDK (not served by any registry) that the tree lacks;
// called members only.
package download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import app.upgrade.util.UpgradeUtils;

/** Downloads through the system DownloadManager; InstallHandler drives the fields. */
public class DefaultDownloader implements Downloader {
    public final Context context = UpgradeUtils.appContext;
    public final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
    };
    public boolean executing;
    public Object callback;
    public String downloadPath;
    public long downloadId = -1L;

    /** Ends the current download: unregisters the observer and frees the downloader. */
    public synchronized void cleanup() {
        try {
            context.getContentResolver().unregisterContentObserver(observer);
        } catch (RuntimeException ignored) {
        }
        executing = false;
        callback = null;
    }
}
