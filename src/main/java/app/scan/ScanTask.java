/*
 * Runs one slice of a parallel scan over a shared list, and its mode chooses the work: mode 0
 * hands storage paths to the native ScanManager, mode 1 walks app document trees into MediaItems,
 * and other modes scan folders with an AdCallbackHandler. Tasks coordinate only through the
 * owner's atomic counters and the flags on ScanHolder.state. In mode 0, each of the first four
 * tasks to finish also takes one fixed messenger folder, and the fourth also sorts root-level
 * files into CleanState categories. The task that finishes the later of the storage and data
 * phases sorts the categories and reports elapsed time to the listeners.
 */
package app.scan;

import android.os.Environment;

import alterel.jni.ScanManager;
import scan.ScanHolder;
import state.CleanState;
import app.common.MediaItem;
import app.upgrade.util.UpgradeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ScanTask implements Runnable {
    public final int mode;
    public final AndroidDataScanner owner;
    public final int start;
    public final int end;
    public final int step;
    public final int count;
    /**
     * Raw list read by index: it holds File entries in mode 0 and the default mode, and MediaItem
     * entries in mode 1.
     */
    public final List files;
    /**
     * Number of tasks in this batch; the completion checks compare a shared counter with it to
     * find the last task.
     */
    public final int total;

    public ScanTask(AndroidDataScanner owner, int start, int end, int step, int count, ArrayList files, int total, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.step = step;
        this.count = count;
        this.files = files;
        this.total = total;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = this.start;
                int last = this.end;
                // The first 'end' tasks take one extra item each, so the remainder is spread over them.
                int step = i < last ? i + (this.step * i) : last + (this.step * i);
                for (int index = step; index < step + this.count; index++) {
                    // Skips indexes past the list end and null entries or paths, so an overlong
                    // count or a gap never throws.
                    if (!(this.files == null || index >= this.files.size() || this.files.get(index) == null || ((File) this.files.get(index)).getPath() == null)) {
                        // Slice entries get forwarder mode 0, while the fixed folders below get
                        // modes 1 to 4.
                        ScanManager.getInstance().scanFiles(((File) this.files.get(index)).getPath(), true, new EntryForwarder(0));
                    }
                }
                // The value this task's increment returned decides which fixed folder it handles.
                int finishedTasks = this.owner.fileCounter.incrementAndGet();
                // Each of the first four finished tasks also scans one fixed messenger folder.
                File file;
                // Because incrementAndGet is atomic, each value from 1 to 4 reaches exactly one
                // task, so no folder is scanned twice even when tasks finish together.
                if (finishedTasks == 1) {
                    file = new File("/storage/emulated/0/tencent/MicroMsg");
                    if (file.exists()) {
                        ScanManager.getInstance().scanFiles(file.getPath(), true, new EntryForwarder(1));
                    }
                    // Counted whether or not the folder exists, so dirCounter still reaches 4 on
                    // devices without it.
                    this.owner.dirCounter.getAndIncrement();
                } else if (finishedTasks == 2) {
                    file = new File("/storage/emulated/0/tencent/tassistant");
                    if (file.exists()) {
                        ScanManager.getInstance().scanFiles(file.getPath(), true, new EntryForwarder(2));
                    }
                    this.owner.dirCounter.getAndIncrement();
                } else if (finishedTasks == 3) {
                    file = new File("/storage/emulated/0/tencent/MobileQQ");
                    if (file.exists()) {
                        ScanManager.getInstance().scanFiles(file.getPath(), true, new EntryForwarder(3));
                    }
                    this.owner.dirCounter.getAndIncrement();
                } else if (finishedTasks == 4) {
                    file = new File("/storage/emulated/0/tencent/QQmail");
                    if (file.exists()) {
                        ScanManager.getInstance().scanFiles(file.getPath(), true, new EntryForwarder(4));
                    }
                    // Sort the plain files in the storage root into categories by extension.
                    File[] rootFiles = Environment.getExternalStorageDirectory().listFiles(new VisibleFileFilter(0, this.owner));
                    for (File entry : Arrays.asList(rootFiles == null ? new File[0] : rootFiles)) {
                        String path = entry.getPath();
                        MediaItem item = new MediaItem();
                        item.title = entry.getPath();
                        // Length is read once and reused for every size total this entry adds to.
                        long length = entry.length();
                        item.size = length;
                        item.album = entry.getName();
                        item.dateModified = entry.lastModified();
                        // pictures and videos are grouped by folder, as addEntry does
                        item.groupKey = entry.getParent();
                        // Checks run in a fixed order and lastIndexOf finds an extension anywhere
                        // in the path, so the first group matched wins: videos (type 2), apk (3),
                        // audio (4), archives (6), temp (7), documents (5), then images (1).
                        if (path.lastIndexOf(".mp4") == -1 && path.lastIndexOf(".mov") == -1
                                && path.lastIndexOf(".MP4") == -1 && path.lastIndexOf(".MOV") == -1
                                && path.lastIndexOf(".rmvb") == -1) {
                            if (path.lastIndexOf(".apk") != -1) {
                                item.type = 3;
                                // The icon is taken from the APK at this path.
                                item.icon = UpgradeUtils.getApkIcon(item.title);
                                CleanState results = ScanHolder.state;
                                results.apkFiles.add(item);
                                results.apkSize += length;
                            } else if (path.lastIndexOf(".mp3") == -1 && path.lastIndexOf(".amr") == -1
                                    && path.lastIndexOf(".wav") == -1) {
                                if (path.lastIndexOf(".zip") == -1 && path.lastIndexOf(".jar") == -1
                                        && path.lastIndexOf(".7z") == -1) {
                                    if (path.lastIndexOf(".log") == -1 && path.lastIndexOf(".tmp") == -1
                                            && path.lastIndexOf(".temp") == -1) {
                                        if (path.lastIndexOf(".txt") == -1 && path.lastIndexOf(".js") == -1
                                                && path.lastIndexOf(".pdf") == -1 && path.lastIndexOf(".doc") == -1) {
                                            // A file that matches no extension joins no category
                                            // list, though it can still be listed below as large.
                                            if (path.lastIndexOf(".jpg") != -1 || path.lastIndexOf(".png") != -1
                                                    || path.lastIndexOf(".gif") != -1) {
                                                item.type = 1;
                                                ScanHolder.state.imageFiles.add(item);
                                                ScanHolder.state.imageSize += length;
                                            }
                                        } else {
                                            item.type = 5;
                                            ScanHolder.state.documentFiles.add(item);
                                            ScanHolder.state.documentSize += length;
                                        }
                                    } else {
                                        item.type = 7;
                                        CleanState results = ScanHolder.state;
                                        results.tempFiles.add(item);
                                        results.tempSize += length;
                                    }
                                } else {
                                    item.type = 6;
                                    CleanState results = ScanHolder.state;
                                    results.type6Files.add(item);
                                    results.type6Size += length;
                                }
                            } else {
                                item.type = 4;
                                CleanState results = ScanHolder.state;
                                results.type4Files.add(item);
                                results.type4Size += length;
                            }
                        } else {
                            item.type = 2;
                            CleanState results = ScanHolder.state;
                            results.videoFiles.add(item);
                            results.videoSize += length;
                        }
                        // Files over 10 MB are also listed as large files.
                        if (entry.length() > 10485760L) {
                            CleanState results = ScanHolder.state;
                            results.largeFiles.add(item);
                            results.largeSize += length;
                        }
                    }
                    // Incremented only after the root files are filed, so the completion check
                    // below cannot pass while that work is still running.
                    this.owner.dirCounter.getAndIncrement();
                }
                // Every mode-0 task checks after its own work; both counters being full means
                // every slice and all four fixed jobs are done, and more than one task may see
                // this.
                if (this.owner.fileCounter.get() == this.total && this.owner.dirCounter.get() == 4) {
                    CleanState state = ScanHolder.state;
                    boolean allDone;
                    synchronized (state) {
                        // The test-and-clear under the lock lets only the first task through;
                        // later tasks return here.
                        if (!state.storageScanning) {
                            return;
                        }
                        state.storageScanning = false;
                        // allDone is true only if the data phase already ended, so just the phase
                        // that finishes second sorts and notifies.
                        allDone = !state.dataScanning;
                    }
                    if (allDone) {
                        // Sorting waits until both phases have filled the shared lists.
                        AndroidDataScanner.sortCategories(this.owner);
                    }
                    if (AndroidDataScanner.primaryListener != null && allDone) {
                        // Passes System.currentTimeMillis() minus owner.lastStartTime to each
                        // listener that is set.
                        AndroidDataScanner.primaryListener.onProgress(System.currentTimeMillis() - this.owner.lastStartTime);
                    }
                    if (AndroidDataScanner.secondaryListener != null && allDone) {
                        AndroidDataScanner.secondaryListener.onProgress(System.currentTimeMillis() - this.owner.lastStartTime);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int j = this.start;
                int appEnd = this.end;
                // Same slice formula as mode 0, over MediaItem entries.
                int appFirst = j < appEnd ? j + (this.step * j) : appEnd + (this.step * j);
                for (j = appFirst; j < appFirst + this.count; j++) {
                    if (!(this.files == null || j >= this.files.size() || this.files.get(j) == null)) {
                        // Walks the tree at the item's uri and hands the item itself to
                        // scanDocumentTree.
                        AndroidDataScanner.scanDocumentTree(((MediaItem) this.files.get(j)).uri, (MediaItem) this.files.get(j));
                        // Only items whose position is above zero after the walk get an icon and a
                        // label, looked up by their album value, and join dataCacheGroups.
                        if (((MediaItem) this.files.get(j)).position > 0) {
                            ((MediaItem) this.files.get(j)).icon = UpgradeUtils.getAppIcon(((MediaItem) this.files.get(j)).album);
                            ((MediaItem) this.files.get(j)).mimeType = UpgradeUtils.getAppLabel(((MediaItem) this.files.get(j)).album);
                            ScanHolder.state.dataCacheGroups.add((MediaItem) this.files.get(j));
                        }
                    }
                }
                // taskCounter is shared with the default mode; only the task that brings it to
                // total runs the completion step.
                if (this.owner.taskCounter.incrementAndGet() == this.total) {
                    CleanState appState = ScanHolder.state;
                    boolean allDone;
                    synchronized (appState) {
                        // Unlike mode 0 there is no test-and-clear here; the counter match alone
                        // picks the task.
                        appState.dataScanning = false;
                        // allDone holds only if the storage phase finished earlier, mirroring mode
                        // 0.
                        allDone = !appState.storageScanning;
                    }
                    if (allDone) {
                        AndroidDataScanner.sortCategories(this.owner);
                    }
                    if (AndroidDataScanner.primaryListener != null && allDone) {
                        AndroidDataScanner.primaryListener.onProgress(System.currentTimeMillis() - this.owner.lastStartTime);
                    }
                    if (AndroidDataScanner.secondaryListener != null && allDone) {
                        AndroidDataScanner.secondaryListener.onProgress(System.currentTimeMillis() - this.owner.lastStartTime);
                        return;
                    }
                    return;
                }
                return;
            default:
                int k = this.start;
                int dirEnd = this.end;
                // Same slice start as the other modes, over File entries.
                int dirFirst = k < dirEnd ? k + (this.step * k) : dirEnd + (this.step * k);
                for (k = dirFirst; k < dirFirst + this.count; k++) {
                    if (!(this.files == null || k >= this.files.size() || this.files.get(k) == null)) {
                        // Each folder gets a new AdCallbackHandler in mode 0 that keeps a
                        // reference to this task.
                        ScanManager.getInstance().scanFiles(((File) this.files.get(k)).getPath(), true, new AdCallbackHandler(0, this));
                    }
                }
                // Completion mirrors mode 1: the task whose increment reaches total clears
                // dataScanning and, if storage is done, sorts and notifies.
                if (this.owner.taskCounter.incrementAndGet() == this.total) {
                    CleanState folderState = ScanHolder.state;
                    boolean allDone;
                    synchronized (folderState) {
                        folderState.dataScanning = false;
                        allDone = !folderState.storageScanning;
                    }
                    if (allDone) {
                        AndroidDataScanner.sortCategories(this.owner);
                    }
                    if (AndroidDataScanner.primaryListener != null && allDone) {
                        AndroidDataScanner.primaryListener.onProgress(System.currentTimeMillis() - this.owner.lastStartTime);
                    }
                    if (AndroidDataScanner.secondaryListener != null && allDone) {
                        AndroidDataScanner.secondaryListener.onProgress(System.currentTimeMillis() - this.owner.lastStartTime);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
