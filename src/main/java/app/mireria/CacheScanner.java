/*
 * Runs on a worker thread to gather cleanable junk for a JunkScanSession in one of two modes
 * chosen by kind. Mode 0 collects cache sizes for installed non-system apps other than this one.
 * Any other kind walks external storage for log and temp files. Each mode builds AppGroup results,
 * stores a set of each group's entries in the session's resultsByType under the group's category,
 * appends the group to the session's results list and then calls onScanFinished. The session's
 * cacheDone and logDone flags coordinate the two threads, so that the one finishing second posts
 * the final UI work to the session's main-thread handler. The session is held weakly, so the code
 * keeps checking that it is still reachable and that the thread has not been interrupted.
 */
package app.mireria;

import app.common.CacheEntry;
import app.common.ByteSize;
import app.common.LoadTask;

import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.SparseArray;

import alterel.base.App;

import com.welsalor.alteRel.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import alterel.task.TaskRunnable;

import model.AppGroup;

import fileutil.FileUtils;

import android.content.pm.IPackageStatsObserver;

import scanfilter.ScanFilter;

/**
 * JunkScanSession creates two of these, one per mode, each run on its own Thread.
 */
public final class CacheScanner implements Runnable {
    /**
     * 0 selects the app-cache scan; every other value selects the file scan, and the session
     * passes 1.
     */
    public final int kind;
    /**
     * Weak, so a running scan does not keep the session, and through it the activity, reachable;
     * once it is cleared, the scanner stops publishing.
     */
    public final WeakReference owner;

    public CacheScanner(JunkScanSession owner, int kind) {
        this.kind = kind;
        this.owner = new WeakReference(owner);
    }

    @Override
    public final void run() {
        AppGroup group;
        ArrayList<CacheEntry> results;
        switch (kind) {
            case 0:

                group = new AppGroup();
                group.title = App.instance.getString(R.string.junk_app_cache);
                results = null;
                // Below API 26, sizes come from the non-public PackageManager.getPackageSizeInfo
                // via reflection, with each entry handed to a LoadTask callback. From 26 on,
                // StorageStatsManager is queried synchronously.
                if (Build.VERSION.SDK_INT < 26) {
                    try {
                        results = new ArrayList<CacheEntry>();
                        PackageManager packageManager = App.instance.getPackageManager();
                        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
                        // One count per installed package; skipped packages count down
                        // immediately, so the await below waits only on packages handed to
                        // getPackageSizeInfo.
                        CountDownLatch latch = new CountDownLatch(packages.size());
                        for (PackageInfo info : packages) {
                            if (Thread.currentThread().isInterrupted()) {
                                // Returning here skips onScanFinished entirely, so cacheDone stays
                                // false for an interrupted scan on this path.
                                return;
                            }

                            boolean isSystem;
                            // FLAG_SYSTEM has the bit value 1, so comparing the masked flags with
                            // 1 tests exactly that bit.
                            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                                isSystem = true;
                            } else {
                                isSystem = false;
                            }

                            // Skips null package names, system apps and this app itself.
                            if (info.packageName != null && !isSystem && !info.packageName.equals(App.instance.getPackageName())) {
                                // The method is not public API, so any reflection failure drops
                                // into the catch below and ends the loop for all remaining
                                // packages.
                                Method method = PackageManager.class.getDeclaredMethod("getPackageSizeInfo", new Class[]{String.class, IPackageStatsObserver.class});
                                CacheEntry entry = new CacheEntry();
                                String label = info.applicationInfo.loadLabel(packageManager).toString();
                                entry.icon = info.applicationInfo.loadIcon(packageManager);
                                entry.key = info.packageName;
                                entry.label = label;
                                // The entry leaves here with only its icon, key and label set,
                                // together with the shared results list and the latch.
                                method.invoke(App.instance.getPackageManager(), new Object[]{info.packageName, new LoadTask(results, entry, latch)});
                            } else {
                                latch.countDown();
                            }
                        }
                        // Waits at most 30 seconds; the boolean result is ignored, so a timeout
                        // and a full count-down are handled alike.
                        latch.await(30L, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {

                    // Starts as true, so if the lookup of this app's own info fails, the scan
                    // still goes ahead.
                    boolean granted = true;

                    try {
                        //程序已获得用户准入
                        ApplicationInfo ownInfo = App.instance.getPackageManager().getApplicationInfo(App.instance.getPackageName(), 0);
                        // Reading stats for other apps' uids needs the usage-stats app op, which
                        // the user grants in settings. When it is not MODE_ALLOWED, results stays
                        // null and no app-cache group is produced.
                        granted = ((AppOpsManager) (App.instance.getSystemService(Context.APP_OPS_SERVICE))).checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, ownInfo.uid, ownInfo.packageName)== AppOpsManager.MODE_ALLOWED;
                    } catch (PackageManager.NameNotFoundException e) {
                        // 查询失败时按已授权处理
                    }

                    if (granted) {
                        results = new ArrayList<CacheEntry>();
                        StorageStatsManager statsManager = (StorageStatsManager) (App.instance.getSystemService(Context.STORAGE_STATS_SERVICE));
                        PackageManager packageManager = App.instance.getPackageManager();
                        List<PackageInfo> packages = packageManager.getInstalledPackages(0);

                        for (PackageInfo info : packages) {
                            if (Thread.currentThread().isInterrupted()) {
                                // This breaks rather than returns, so the publish step below still
                                // runs and reaches onScanFinished, which itself refuses to set
                                // cacheDone on an interrupted thread.
                                break;
                            }

                            boolean isSystem;
                            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                                isSystem = true;
                            } else {
                                isSystem = false;
                            }

                            if (info.packageName != null && !isSystem && !info.packageName.equals(App.instance.getPackageName())) {
                                CacheEntry entry = new CacheEntry();
                                int uid = info.applicationInfo.uid;
                                // The volume UUID and the app uid together select whose stats are
                                // read.
                                UUID storageUuid = info.applicationInfo.storageUuid;

                                try {
                                    StorageStats stats = statsManager.queryStatsForUid(storageUuid, uid);
                                    // Only caches larger than 16384 bytes are listed; for example,
                                    // 20000 bytes is kept, while exactly 16384 is dropped.
                                    if (stats.getCacheBytes() > 16384L) {
                                        String label = info.applicationInfo.loadLabel(packageManager).toString();
                                        entry.icon = info.applicationInfo.loadIcon(packageManager);
                                        entry.size = stats.getCacheBytes();
                                        entry.name = ByteSize.formatSize(stats.getCacheBytes());
                                        entry.key = info.packageName;
                                        entry.label = label;
                                        if (entry.size != 0L) {
                                            results.add(entry);
                                        }
                                    }
                                } catch (IOException e) {
                                    // An IOException only skips the current package; the loop goes
                                    // on.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // Publishing needs a result list, an uninterrupted thread and a live session;
                // every branch from here still calls onScanFinished.
                if (results != null && !Thread.currentThread().isInterrupted() && owner.get() != null) {
                    for (int i = 0; i < results.size(); ++i) {
                        // The group size is the sum of entry sizes; for example, entries of 20000
                        // and 50000 bytes give 70000.
                        group.size = group.size + ((CacheEntry) results.get(i)).size;
                    }
                    group.items = results;
                    // Category 4 is also the key under which the entry set goes into resultsByType
                    // below.
                    group.category = 4;
                    group.expanded = false;
                    // A total of zero means nothing is added to the session, so no app-cache group
                    // appears.
                    if (group.size != 0 && owner.get() != null && !Thread.currentThread().isInterrupted()) {
                        // The entries are copied into a set that becomes this category's value in
                        // resultsByType; the list itself stays as the group's items.
                        Set<CacheEntry> entrySet = new HashSet<CacheEntry>();
                        entrySet.addAll(results);
                        ((JunkScanSession) owner.get()).resultsByType.put(4, entrySet);
                        ((JunkScanSession) owner.get()).results.add(group);
                        onScanFinished();
                    } else {
                        onScanFinished();
                    }
                } else {
                    onScanFinished();
                }
                break;
            default:

                // Maps a category key to its AppGroup, keyed 2 for logs and 3 for temp files;
                // scanDirectory receives this map.
                SparseArray groups = new SparseArray();
                group = new AppGroup();
                group.title = App.instance.getString(R.string.junk_log_cache);
                group.items = new ArrayList<CacheEntry>();
                group.category = 2;
                group.expanded = false;
                AppGroup tempGroup = new AppGroup();
                tempGroup.title = App.instance.getString(R.string.junk_temp_cache);
                tempGroup.items = new ArrayList<CacheEntry>();
                tempGroup.category = 3;
                tempGroup.expanded = false;
                groups.put(2, group);
                groups.put(3, tempGroup);
                File rootDir;
                // Above API 26 the whole external storage root is walked; at 26 and below, only
                // Android/data beneath it.
                if (Build.VERSION.SDK_INT > 26) {
                    rootDir = Environment.getExternalStorageDirectory();
                } else {
                    rootDir = new File(Environment.getExternalStorageDirectory() + "/Android/data");
                }

                // Runs synchronously on this thread; ScanCallback supplies showScanningPath for
                // posting the current path to the UI.
                FileUtils.scanDirectory(rootDir, groups, new ScanFilter(), new ScanCallback(this));
                // If the session is gone, has no activity reference, or the thread was
                // interrupted, no results are stored; onScanFinished repeats those checks and then
                // does nothing.
                if (owner.get() == null || ((JunkScanSession) owner.get()).activityRef == null || Thread.currentThread().isInterrupted()) {
                    onScanFinished();
                    break;
                }

                for (int i = 0; i < groups.size(); ++i) {
                    // Only non-empty groups are stored, each under its map key of 2 or 3.
                    if (((AppGroup) groups.valueAt(i)).size != 0) {
                        Set<CacheEntry> entrySet = new HashSet<CacheEntry>();
                        entrySet.addAll(((AppGroup) groups.valueAt(i)).items);
                        ((JunkScanSession) owner.get()).resultsByType.put(groups.keyAt(i), entrySet);
                        ((JunkScanSession) owner.get()).results.add(groups.valueAt(i));
                    }
                }

                onScanFinished();
                break;
        }
    }

    /**
     * Marks this mode done and, if the other mode is already done too, schedules the last UI step
     * on the session's main-thread handler.
     */
    public final void onScanFinished() {
        switch (kind) {
            case 0:
                // Interrupted or orphaned scans leave cacheDone false, so they never trigger the
                // final step.
                if (owner.get() != null && !Thread.currentThread().isInterrupted()) {
                    ((JunkScanSession) owner.get()).cacheDone = true;


                    // 如果日志线程扫描完了，这里就是最后完成的线程。
                    if ((((JunkScanSession) owner.get()).logDone) && (((JunkScanSession) owner.get()).cacheDone)) {
                        ((JunkScanSession) owner.get()).handler.post(new TaskRunnable(20, this));
                    }

                    break;
                }

                break;
            default:

                // The same guard as in case 0, plus a non-null activity reference.
                if (owner.get() != null && !Thread.currentThread().isInterrupted() && ((JunkScanSession) owner.get()).activityRef != null) {

                    ((JunkScanSession) owner.get()).logDone = true;
                    // logDone was just set, so the outcome depends only on cacheDone.
                    boolean allDone;
                    if (((JunkScanSession) owner.get()).cacheDone && ((JunkScanSession) owner.get()).logDone) {
                        allDone = true;
                    } else {
                        allDone = false;
                    }

                    // ResultPublisher kind 0 loads all results into the adapter. Kind 1 only hides
                    // the scanning-path text; the cache thread, finishing later, posts its own
                    // TaskRunnable.
                    if (allDone) { // 如果扫描完成了
                        ((JunkScanSession) owner.get()).handler.post(new ResultPublisher(this, 0));
                    } else {
                        ((JunkScanSession) owner.get()).handler.post(new ResultPublisher(this, 1));
                    }
                }

                break;
        }
    }
}
