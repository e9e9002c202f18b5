/*
 * Collects scan results into the shared ScanHolder.state: it starts scans, splits the entries to
 * visit across worker threads, and files each reported entry into per-kind lists with running byte
 * totals. Entries arrive through addEntry or, for the document-tree walk, through
 * scanDocumentTree, which classifies files itself and sums cache folders per package. startScan
 * clears the result lists and totals before launching a scan, and sortCategories groups images and
 * videos and sorts the lists, but only once neither scanning flag is set. The storageScanning and
 * dataScanning flags keep a second scan of the same kind from starting while one runs.
 */
package app.scan;

import app.common.ItemGroup;
import app.common.MediaItem;
import app.common.PermissionUtils;
import app.common.StorageUtils;
import app.upgrade.util.UpgradeUtils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import alterel.base.App;
import alterel.http.bean.MatcherBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import sort.FileComparator;
import scan.ScanHolder;
import alterel.task.TaskRunnable;

public final class AndroidDataScanner {
    /**
     * Two optional, static listeners, each told every path that addEntry or scanDocumentTree
     * reports; either may be null.
     */
    public static ScanListener primaryListener;
    public static ScanListener secondaryListener;
    /**
     * Milliseconds of the last scan startScan actually launched; volatile so other threads see the
     * latest value.
     */
    public volatile long lastStartTime = 0L;
    /**
     * Reset to zero by scanStorageRoots before its workers start; nothing in this class increments
     * them.
     */
    public final AtomicInteger fileCounter = new AtomicInteger(0);
    public final AtomicInteger dirCounter  = new AtomicInteger(0);
    /**
     * Reset to zero before the SAF and direct Android/data scans start their workers.
     */
    public final AtomicInteger taskCounter = new AtomicInteger(0);

    /**
     * Files one reported entry: notifies both listeners, bumps fileCount, and adds a MediaItem to
     * its type's list and byte total. Static and synchronized on the class, so concurrent worker
     * calls do not interleave their updates to the shared lists. Types outside the switch are only
     * counted and, if large, listed as large files.
     */
    public static synchronized void addEntry(String name, String path, String groupKey, int type, long lastModified, long size, boolean isAndroidData) {
        if (primaryListener != null) {
            primaryListener.onFileFound(path);
        }
        if (secondaryListener != null) {
            secondaryListener.onFileFound(path);
        }
        ScanHolder.state.fileCount++;
        MediaItem item = new MediaItem();
        item.size = size;
        item.album = name;
        item.groupKey = groupKey;
        item.title = path;
        item.dateModified = lastModified;
        item.type = type;
        switch (type) {
            // Types 1, 2, 3, 5 and 7 are the image, video, APK, document and temp lists that
            // scanDocumentTree also fills by extension.
            case 1:
                ScanHolder.state.imageFiles.add(item);
                ScanHolder.state.imageSize += size;
                break;
            case 2:
                ScanHolder.state.videoFiles.add(item);
                ScanHolder.state.videoSize += size;
                break;
            case 3:
                // Only APK entries get an icon, looked up from their path.
                item.icon = UpgradeUtils.getApkIcon(path);
                ScanHolder.state.apkFiles.add(item);
                ScanHolder.state.apkSize += size;
                break;
            case 4:
                ScanHolder.state.type4Files.add(item);
                ScanHolder.state.type4Size += size;
                break;
            case 5:
                ScanHolder.state.documentFiles.add(item);
                ScanHolder.state.documentSize += size;
                break;
            case 6:
                ScanHolder.state.type6Files.add(item);
                ScanHolder.state.type6Size += size;
                break;
            case 7:
                ScanHolder.state.tempFiles.add(item);
                ScanHolder.state.tempSize += size;
                break;
            // Type 9 never reaches the large-file list below; outside Android/data it is kept only
            // when a path rule matches it.
            case 9:
                if (isAndroidData) {
                    name.substring(name.lastIndexOf("/") + 1, item.album.length());
                    String filePath = item.title;
                    // first path segment below Android/data is the package name
                    String pkg = item.title.replace(Environment.getExternalStorageDirectory() + (Build.VERSION.SDK_INT >= 31 ? "/Android/\u200bdata/" : "/Android/data/"), "");
                    // Example: for <storage>/Android/data/com.example/cache/a.bin, pkg is
                    // "com.example/cache/a.bin" and pkgName "com.example". A path with no "/"
                    // after the package name makes substring(0, -1) throw out of addEntry.
                    String pkgName = pkg.substring(0, pkg.indexOf("/"));
                    // The scan reports Android/data/<pkg>/<sub>/<entry> and everything below it, each
                    // folder with the size of its whole content: a folder whose parent is a reported
                    // cache entry is already in that entry's size.
                    boolean isCache = isCachePath(filePath)
                            && !(pkg.split("/").length > 3 && isCachePath(groupKey));
                    // Example: com.example/files/cache/x splits into 4 segments, so it is dropped
                    // when isCachePath(groupKey) holds; com.example/files/cache splits into 3 and
                    // is kept whenever its own path is a cache path.
                    if (isCache) {
                        // A probe item holding only the package name is looked up; a hit adds the
                        // entry to that group, a miss creates the group with the app's icon and
                        // label. In these groups position holds the summed bytes and tags the
                        // member entries.
                        MediaItem pkgItem = new MediaItem();
                        pkgItem.title = pkgName;
                        int idx = ScanHolder.state.dataCacheGroups.indexOf(pkgItem);
                        if (idx != -1) {
                            MediaItem existing = (MediaItem) ScanHolder.state.dataCacheGroups.get(idx);
                            existing.tags.add(item);
                            existing.position += item.size;
                        } else {
                            pkgItem.icon = UpgradeUtils.getAppIcon(pkgName);
                            pkgItem.mimeType = UpgradeUtils.getAppLabel(pkgName);
                            pkgItem.tags.add(item);
                            pkgItem.position += item.size;
                            ScanHolder.state.dataCacheGroups.add(pkgItem);
                        }
                        ScanHolder.state.dataCacheSize += item.size;
                    }
                } else {
                    // Outside Android/data the entry is kept only if indexOf finds a rule for a
                    // probe carrying this path: rule type 1 puts it in matchedFiles, any other
                    // type groups it under the rule's package name like the cache groups. Without
                    // a match it is only counted; an exception is swallowed and leaves it out.
                    try {
                        MatcherBean matcher = new MatcherBean();
                        matcher.setPath(item.title);
                        int idx = ScanHolder.state.matchers.indexOf(matcher);
                        if (idx != -1) {
                            if (((MatcherBean) ScanHolder.state.matchers.get(idx)).getType() == 1) {
                                ScanHolder.state.matchedFilesSize += item.size;
                                ScanHolder.state.matchedFiles.add(item);
                            } else {
                                MediaItem pkgItem = new MediaItem();
                                pkgItem.title = ((MatcherBean) ScanHolder.state.matchers.get(idx)).getPackageName();
                                int pkgIdx = ScanHolder.state.matchedGroups.indexOf(pkgItem);
                                if (pkgIdx != -1) {
                                    MediaItem existing = (MediaItem) ScanHolder.state.matchedGroups.get(pkgIdx);
                                    existing.tags.add(item);
                                    existing.position += item.size;
                                } else {
                                    pkgItem.icon = UpgradeUtils.getAppIcon(((MatcherBean) ScanHolder.state.matchers.get(idx)).getPackageName());
                                    pkgItem.mimeType = UpgradeUtils.getAppLabel(((MatcherBean) ScanHolder.state.matchers.get(idx)).getPackageName());
                                    pkgItem.tags.add(item);
                                    pkgItem.position += item.size;
                                    ScanHolder.state.matchedGroups.add(pkgItem);
                                }
                                ScanHolder.state.matchedGroupsSize += item.size;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            // Type 10 entries are listed but add to no byte total.
            case 10:
                ScanHolder.state.type10Files.add(item);
                break;
        }
        // Entries over 10485760 bytes (10 MiB) are listed as large too, on top of their own list;
        // a 12 MiB video adds to both videoSize and largeSize.
        if (size > 10485760L && type != 9) {
            ScanHolder.state.largeFiles.add(item);
            ScanHolder.state.largeSize += size;
        }
    }

    /**
     * A rule's path, or a cache or log name. The substring tests are case-insensitive and match
     * anywhere in the path, including the package segment, not just the file name.
     */
    private static boolean isCachePath(String filePath) {
        // The rule test is checked first, with a probe carrying only this path.
        MatcherBean matcher = new MatcherBean();
        matcher.setPath(filePath);
        return ScanHolder.state.matchers.contains(matcher)
                || filePath.toLowerCase().contains("cache")
                || filePath.toLowerCase().contains("logs")
                || filePath.toLowerCase().contains("log")
                || filePath.toLowerCase().contains("xlog")
                || filePath.toLowerCase().contains("tbslog")
                || filePath.toLowerCase().contains("mipushlog");
    }

    /**
     * Returns at once while either scan flag is set, leaving the lists as they are. If grouping
     * throws, the exception is swallowed, imageGroups or videoGroups keep their earlier value, and
     * the sorts still run. Lists are sorted in place; dataCacheGroups, matchedGroups, matchedFiles
     * and type10Files keep their arrival order.
     */
    public static void sortCategories(AndroidDataScanner scanner) {
        if (ScanHolder.state.storageScanning || ScanHolder.state.dataScanning) {
            return;
        }
        ScanHolder.state.sorting = true;
        try {
            ScanHolder.state.imageGroups = groupByPackage(ScanHolder.state.imageFiles);
            ScanHolder.state.videoGroups = groupByPackage(ScanHolder.state.videoFiles);
        } catch (Exception e) {
        }
        // Groups use comparator mode 2, the flat lists mode 3.
        FileComparator sizeDesc = new FileComparator(2);
        Collections.sort(ScanHolder.state.imageGroups, sizeDesc);
        Collections.sort(ScanHolder.state.videoGroups, sizeDesc);
        FileComparator nameAsc = new FileComparator(3);
        Collections.sort(ScanHolder.state.apkFiles, nameAsc);
        Collections.sort(ScanHolder.state.type4Files, nameAsc);
        Collections.sort(ScanHolder.state.largeFiles, nameAsc);
        Collections.sort(ScanHolder.state.documentFiles, nameAsc);
        Collections.sort(ScanHolder.state.tempFiles, nameAsc);
        Collections.sort(ScanHolder.state.type6Files, nameAsc);
        ScanHolder.state.sorting = false;
    }

    /**
     * Buckets items by groupKey, dropping null items and items without a key, and returns one
     * ItemGroup per key holding the same MediaItem objects. Groups come out in HashMap order,
     * which is unspecified, so sortCategories sorts the result afterwards.
     */
    public static ArrayList groupByPackage(List items) {
        HashMap groupMap = new HashMap();
        ArrayList result = new ArrayList();
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            MediaItem item = (MediaItem)iter.next();
            if (item != null && item.groupKey != null) {
                List list = (List)groupMap.get(item.groupKey);
                if (list == null) {
                    list = new ArrayList();
                    list.add(item);
                    groupMap.put(item.groupKey, list);
                } else {
                    list.add(item);
                }
            }
        }
        Iterator entries = groupMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            ItemGroup group = new ItemGroup();
            FileComparator cmp = new FileComparator(4);
            // Sorted in place with mode 4; that same list becomes group.items.
            Collections.sort((List)entry.getValue(), cmp);
            group.items = (List)entry.getValue();
            group.name = (String)entry.getKey();
            // A key such as .../DCIM/.thumbnails makes the group start selected and expanded.
            if (((String)entry.getKey()).contains(".thumbnails")
                    || ((String)entry.getKey()).contains(".gs")
                    || ((String)entry.getKey()).contains(".gs_fs0")
                    || ((String)entry.getKey()).contains(".gs_fs6")) {
                group.selected = true;
                group.expanded = true;
            }
            result.add(group);
        }
        return result;
    }

    /**
     * Walks one SAF document tree depth-first and returns the byte total of the files beneath it.
     * parent is passed unchanged down every level, so its album drives the directory filters and
     * its tags and position collect cache folders found at any depth. Files are classified here by
     * extension instead of through addEntry. Returns 0 for a null argument, a failed query or a
     * null cursor.
     */
    public static long scanDocumentTree(Uri treeUri, MediaItem parent) {
        if (treeUri == null || parent == null) return 0L;
        long totalSize = 0L;
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                treeUri,
                DocumentsContract.getDocumentId(treeUri)
        );
        ContentResolver resolver = App.appContext.getContentResolver();
        Cursor cursor = null;
        try {
            // A query that throws is handled like a null cursor.
            cursor = resolver.query(childrenUri, new String[]{"_display_name", "mime_type", "document_id", "_size", "last_modified"}, null, null, null);
        } catch (Exception e) {
        }
        if (cursor == null) return 0L;
        while (cursor.moveToNext()) {
            MediaItem item = new MediaItem();
            long size = cursor.getLong(cursor.getColumnIndex("_size"));
            String name = cursor.getString(cursor.getColumnIndex("_display_name"));
            String docId = cursor.getString(cursor.getColumnIndex("document_id"));
            item.size = size;
            item.title = StorageUtils.toFilePath(childrenUri.toString()) + "/" + cursor.getString(cursor.getColumnIndex("_display_name"));
            item.album = name;
            String mime = cursor.getString(cursor.getColumnIndex("mime_type"));
            // for these apps only the listed sub-directories are descended into
            if (parent.album.equals("com.immomo.momo") && "vnd.android.document/directory".equals(mime)) {
                // In faster mode only directories whose path contains "/cache" are entered;
                // otherwise a fixed name list is allowed too. Skipped directories add nothing to
                // totalSize. Files are never filtered, and the filter applies at every depth
                // because parent.album never changes.
                if (UpgradeUtils.isScanFasterEnabled()) {
                    if (!item.title.contains("/cache")) continue;
                } else {
                    if (!(item.title.contains("/cache") || name.equals("files") || name.equals("MOMOCARD") || name.equals("immomo") || name.equals("mk") || name.equals("offline") || name.equals("moment") || name.equals("faces") || name.equals("log") || name.equals("mdlog"))) continue;
                }
            } else if (!parent.album.equals("com.tencent.mm") || !"vnd.android.document/directory".equals(mime)) {
                if (!parent.album.equals("com.tencent.mobileqq") || !"vnd.android.document/directory".equals(mime)) {

                } else {
                    if (UpgradeUtils.isScanFasterEnabled()) {
                        if (!item.title.contains("/cache")) continue;
                    } else {
                        if (!(item.title.contains("/cache") || name.equals("Tencent") || name.equals("qzone") || name.equals("surprise") || name.equals("MobileQQ") || name.equals("files") || name.equals("diskcache") || name.equals("tencent") || name.equals("msflogs") || name.equals("tbs_live_log") || name.equals("tbslog") || name.equals("mfcache") || name.equals("wxa") || name.equals("xlog") || name.equals("QAPM") || name.equals("chatpic") || name.equals("chatthumb"))) continue;
                    }
                }
            } else if (UpgradeUtils.isScanFasterEnabled()) {
                if (!item.title.contains("/cache")) continue;
            } else {
                if (!(item.title.contains("/cache") || name.equals("MicroMsg") || name.equals("xlog") || name.equals("vusericon"))) continue;
            }
            item.uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId);
            // A directory's size always adds to totalSize, but the directory is listed in
            // parent.tags and dataCacheSize only if its name looks like cache or log, or a
            // matcher has its path.
            if ("vnd.android.document/directory".equals(mime)) {
                if (primaryListener != null) {
                    primaryListener.onFileFound(item.title);
                }
                if (secondaryListener != null) {
                    secondaryListener.onFileFound(item.title);
                }
                // Read before recursing so the cache bytes added inside this directory can be told
                // apart afterwards.
                long cachedBefore = parent.position;
                long dirSize = scanDocumentTree(item.uri, parent);
                item.size = dirSize;
                totalSize += dirSize;
                String path = item.title;
                MatcherBean matcher = new MatcherBean();
                matcher.setPath(path);
                boolean isCache = ScanHolder.state.matchers.contains(matcher)
                        || name.toLowerCase().contains("cache")
                        || name.toLowerCase().contains("logs")
                        || name.toLowerCase().contains("log")
                        || name.toLowerCase().contains("xlog")
                        || name.toLowerCase().contains("tbslog")
                        || name.toLowerCase().contains("mipushlog");
                // A non-cache directory still added dirSize to totalSize above, and cache folders
                // inside it were added during the recursion.
                if (!isCache) continue;
                // cache folders nested inside this one were already counted during the recursion
                long alreadyCounted = parent.position - cachedBefore;
                // Example: cache holds 100 bytes of files, 40 of them in its subfolder img_cache;
                // the recursion already added 40, so alreadyCounted is 40 and only 60 more is
                // added, 100 in total, with both folders in tags.
                ScanHolder.state.dataCacheSize += dirSize - alreadyCounted;
                parent.position += dirSize - alreadyCounted;
                parent.tags.add(item);
            } else {
                if (primaryListener != null) {
                    primaryListener.onFileFound(item.title);
                }
                if (secondaryListener != null) {
                    secondaryListener.onFileFound(item.title);
                }
                // Every file is counted and summed, even when it lands in no list.
                ScanHolder.state.fileCount++;
                totalSize += size;
                // Tests run in this order and the first hit wins; lastIndexOf != -1 means the text
                // occurs anywhere in the name, so a.mp4.txt counts as video. Only the .apk test is
                // not lowercased. Files found here never enter largeFiles.
                if (name.lastIndexOf(".apk") != -1) {
                    item.type = 3;
                    ScanHolder.state.apkFiles.add(item);
                    ScanHolder.state.apkSize += size;
                } else if (name.toLowerCase().lastIndexOf(".mp4") != -1
                        || name.toLowerCase().lastIndexOf(".mov") != -1
                        || name.toLowerCase().lastIndexOf(".rmvb") != -1) {
                    item.type = 2;
                    ScanHolder.state.videoFiles.add(item);
                    ScanHolder.state.videoSize += size;
                } else if (name.toLowerCase().lastIndexOf(".txt") != -1
                        || name.toLowerCase().lastIndexOf(".js") != -1
                        || name.toLowerCase().lastIndexOf(".pdf") != -1
                        || name.toLowerCase().lastIndexOf(".doc") != -1) {
                    item.type = 5;
                    ScanHolder.state.documentFiles.add(item);
                    ScanHolder.state.documentSize += size;
                } else {
                    if (name.toLowerCase().lastIndexOf(".jpg") != -1
                            || name.toLowerCase().lastIndexOf(".png") != -1
                            || name.toLowerCase().lastIndexOf(".gif") != -1) {
                        item.type = 1;
                        ScanHolder.state.imageFiles.add(item);
                        ScanHolder.state.imageSize += size;
                    } else if (name.toLowerCase().lastIndexOf(".log") != -1
                            || name.toLowerCase().lastIndexOf(".tmp") != -1
                            || name.toLowerCase().lastIndexOf(".temp") != -1) {
                        item.type = 7;
                        ScanHolder.state.tempFiles.add(item);
                        ScanHolder.state.tempSize += size;
                    }
                }
            }
        }
        cursor.close();
        return totalSize;
    }

    /**
     * Lists the top-level directories of Android/data through the storage access framework, one
     * MediaItem per folder with album set to its name and uri to its document, and hands them to
     * ScanTask workers in mode 1. dataScanning stays set after the workers start; this method
     * clears it only on its early return. A failed query leaves the list empty, yet the workers
     * are still started.
     */
    public final void scanSafAndroidData() {
        if (ScanHolder.state.dataScanning) return;
        ScanHolder.state.dataScanning = true;
        Uri safUri = Build.VERSION.SDK_INT >= 33
                ? Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AA%E2%80%8Bndroid%2Fdata")
                : Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        DocumentFile rootFile = DocumentFile.fromTreeUri(App.appContext, safUri);
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                rootFile.getUri(),
                DocumentsContract.getDocumentId(rootFile.getUri())
        );
        if (childrenUri == null) {
            ScanHolder.state.dataScanning = false;
            return;
        }
        ContentResolver resolver = App.appContext.getContentResolver();
        ArrayList folderList = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = resolver.query(childrenUri, new String[]{"_display_name", "mime_type", "document_id"}, null, null, null);
        } catch (Exception e) {
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String mime = cursor.getString(cursor.getColumnIndex("mime_type"));
                if ("vnd.android.document/directory".equals(mime)) {
                    MediaItem item = new MediaItem();
                    String name = cursor.getString(cursor.getColumnIndex("_display_name"));
                    String docId = cursor.getString(cursor.getColumnIndex("document_id"));
                    item.title = StorageUtils.toFilePath(childrenUri.toString()) + "/" + cursor.getString(cursor.getColumnIndex("_display_name"));
                    item.album = name;
                    item.uri = DocumentsContract.buildDocumentUriUsingTree(rootFile.getUri(), docId);
                    folderList.add(item);
                }
            }
            cursor.close();
        }
        // split the folders evenly across 4 to 8 worker threads
        int total = folderList.size();
        int numThreads = UpgradeUtils.getCpuCoreCount() * 2;
        if (numThreads < 4) numThreads = 4;
        if (numThreads > 8) numThreads = 8;
        // Example: 3 cores give 6 threads; 20 folders give base 3 and remainder 2, so threads 0
        // and 1 take 4 each and threads 2 to 5 take 3, covering all 20.
        int base = total / numThreads;
        int remainder = total % numThreads;
        taskCounter.set(0);
        for (int i = 0; i < numThreads; i++) {
            int iterations = i < remainder ? base + 1 : base;
            // Every thread is started, also with zero folders, so the finish count reaches
            // numThreads.
            Thread worker = new Thread(new ScanTask(this, i, remainder, base, iterations, folderList, numThreads, 1));
            worker.start();
        }
    }

    /**
     * Reads Android/data with java.io.File and hands workers, in mode 2, every entry at
     * Android/data/<pkg>/<sub>/<entry>. The thread count is twice the core count with a floor of 4
     * and no upper limit here, so 8 cores give 16 threads. dataScanning is cleared only when the
     * directory is missing, not a directory or unlistable.
     */
    public final void scanExternalAndroidData() {
        if (ScanHolder.state.dataScanning) return;
        ScanHolder.state.dataScanning = true;
        File androidDataDir = null;
        if (Build.VERSION.SDK_INT >= 31) {
            androidDataDir = new File(Environment.getExternalStorageDirectory() + "/Android/\u200bdata");
        } else {
            androidDataDir = new File(Environment.getExternalStorageDirectory() + "/Android/data");
        }
        if (!androidDataDir.exists() || !androidDataDir.isDirectory() || androidDataDir.listFiles() == null) {
            ScanHolder.state.dataScanning = false;
            return;
        }
        // collect the entries two levels below each package directory
        ArrayList files = new ArrayList();
        File[] pkgDirs = androidDataDir.listFiles();
        for (File pkgDir : pkgDirs) {
            File[] subDirs = pkgDir.listFiles();
            if (subDirs != null) {
                for (File subDir : subDirs) {
                    // Package and sub-folders whose listFiles returns null are skipped.
                    if (subDir.listFiles() != null) {
                        File[] inner = subDir.listFiles();
                        for (File f : inner) {
                            files.add(f);
                        }
                    }
                }
            }
        }
        int total = files.size();
        int numThreads = UpgradeUtils.getCpuCoreCount() * 2;
        if (numThreads < 4) numThreads = 4;
        int base = total / numThreads;
        int remainder = total % numThreads;
        taskCounter.set(0);
        for (int i = 0; i < numThreads; i++) {
            int iterations = i < remainder ? base + 1 : base;
            Thread worker = new Thread(new ScanTask(this, i, remainder, base, iterations, files, numThreads, 2));
            worker.start();
        }
    }

    /**
     * Gathers entries accepted by NameFilter from the storage root and two fixed folders under
     * /storage/emulated/0, each with its own filter mode, and splits them over 4 to 8 ScanTask
     * threads in mode 0 with the same base-plus-remainder split. storageScanning stays set after
     * the workers start.
     */
    public final void scanStorageRoots() {
        if (ScanHolder.state.storageScanning) return;
        ScanHolder.state.storageScanning = true;
        fileCounter.set(0);
        dirCounter.set(0);
        ArrayList fileList = new ArrayList();
        File[] roots = Environment.getExternalStorageDirectory().listFiles(new NameFilter(0, this));
        if (roots != null) {
            fileList.addAll(Arrays.asList(roots));
        }
        // Missing folders or failed listings add nothing, so the list may be empty and every
        // worker gets zero entries.
        File androidFile = new File("/storage/emulated/0/Android");
        if (androidFile.exists()) {
            File[] androidFiles = androidFile.listFiles(new NameFilter(1, this));
            if (androidFiles != null) {
                fileList.addAll(Arrays.asList(androidFiles));
            }
        }
        File tencentFile = new File("/storage/emulated/0/tencent");
        if (tencentFile.exists()) {
            File[] tencentFiles = tencentFile.listFiles(new NameFilter(2, this));
            if (tencentFiles != null) {
                fileList.addAll(Arrays.asList(tencentFiles));
            }
        }
        int total = fileList.size();
        int numThreads = UpgradeUtils.getCpuCoreCount() * 2;
        if (numThreads < 4) numThreads = 4;
        if (numThreads > 8) numThreads = 8;
        int base = total / numThreads;
        int remainder = total % numThreads;
        for (int i = 0; i < numThreads; i++) {
            int iterations = i < remainder ? base + 1 : base;
            Thread worker = new Thread(new ScanTask(this, i, remainder, base, iterations, fileList, numThreads, 0));
            worker.start();
        }
    }

    /**
     * Does nothing while either scan runs or without storage access. Otherwise clears the result
     * lists, grouped lists and byte totals, fileCount included, records the start time and
     * launches TaskRunnable in mode 1 on a new thread. The matchers rules and this scanner's
     * counters are not reset here.
     */
    public final void startScan() {
        if (!ScanHolder.state.storageScanning && !ScanHolder.state.dataScanning) {
            if (!PermissionUtils.hasStorageAccess()) return;
            ScanHolder.state.videoFiles.clear();
            ScanHolder.state.imageFiles.clear();
            ScanHolder.state.apkFiles.clear();
            ScanHolder.state.type6Files.clear();
            ScanHolder.state.type4Files.clear();
            ScanHolder.state.tempFiles.clear();
            ScanHolder.state.largeFiles.clear();
            ScanHolder.state.documentFiles.clear();
            ScanHolder.state.type10Files.clear();
            ScanHolder.state.dataCacheGroups.clear();
            ScanHolder.state.matchedGroups.clear();
            ScanHolder.state.matchedFiles.clear();
            ScanHolder.state.imageGroups.clear();
            ScanHolder.state.videoGroups.clear();
            ScanHolder.state.videoSize = 0L;
            ScanHolder.state.imageSize = 0L;
            ScanHolder.state.apkSize = 0L;
            ScanHolder.state.type6Size = 0L;
            ScanHolder.state.type4Size = 0L;
            ScanHolder.state.tempSize = 0L;
            ScanHolder.state.documentSize = 0L;
            ScanHolder.state.largeSize = 0L;
            ScanHolder.state.fileCount = 0L;
            ScanHolder.state.dataCacheSize = 0L;
            ScanHolder.state.matchedGroupsSize = 0L;
            ScanHolder.state.matchedFilesSize = 0L;
            lastStartTime = System.currentTimeMillis();
            Thread scanTask = new Thread(new TaskRunnable(1, this));
            scanTask.start();
        }
    }
}
