/*
 * Holds the shared state for one junk scan: the two scanner threads (app cache and files), their
 * completion flags, the collected groups and per-category entry sets, and a main-looper Handler
 * through which workers post UI work. The scanners reach this object only through weak references.
 */
package app.mireria;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class JunkScanSession {
    public final WeakReference activityRef;
    /**
     * Volatile, since each flag is written by one scanner thread and read by the other.
     */
    public volatile boolean cacheDone;
    public volatile boolean logDone;
    public final Handler handler;
    public final Thread appCacheThread;
    public final Thread logThread;
    /**
     * Maps a category key to its set of entries; ResultPublisher assigns it to the adapter's
     * selectedItems.
     */
    public final SparseArray resultsByType;
    public final ArrayList results;
    public TextView progressText;
    public ProgressBar progressBar;
    public Dialog dialog;
    public volatile Thread scanThread;

    {
        cacheDone = false; // 默认缓存的状态是未完成
        logDone = false;   // 默认日志的状态是未完成
        handler = new Handler(Looper.getMainLooper());
        results = new ArrayList();
        resultsByType = new SparseArray();
    }

    public JunkScanSession(MireRiaView activity) {
        CacheScanner appCacheScanner = new CacheScanner(this, 0);
        CacheScanner logScanner = new CacheScanner(this, 1);
        appCacheThread = new Thread(appCacheScanner);
        logThread = new Thread(logScanner);
        activityRef = new WeakReference(activity);
    }

}
