package app.scan;

import android.os.Environment;

import alterel.jni.ScanManager;
import cleanup.ScanState;
import cleanup.ScanStore;
import app.common.MediaItem;
import app.upgrade.util.UpgradeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One slice of a parallel scan. Mode 0 scans storage files, mode 1 scans app data items, and other
 * modes scan folders. Counters on owner are shared by all tasks, and the task that brings its
 * counter to total finishes the phase.
 */
public final class ScanTask implements Runnable {
    public final int mode;
    public final AndroidDataScanner owner;
    public final int start;
    public final int end;
    public final int step;
    public final int count;
    public final List files;
    public final int total;

    /**
     * mode comes last here but picks the branch in run. The elements of files must be File for
     * mode 0 and other modes, and MediaItem for mode 1.
     */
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
                // Example: step 3 and end 2 give first indices 0, 4, 8 and 11. Tasks 0 and 1 then
                // cover 4 items each.
                int i = this.start;
                int last = this.end;
                // The first 'end' tasks take one extra item each, so the remainder is spread over them.
                int step = i < last ? i + (this.step * i) : last + (this.step * i);
                for (int index = step; index < step + this.count; index++) {
                    // Out-of-range indices, null entries and null paths are skipped, so a count
                    // that runs past the list is harmless.
                    if (!(this.files == null || index >= this.files.size() || this.files.get(index) == null || ((File) this.files.get(index)).getPath() == null)) {
                        ScanManager.getInstance().scanFiles(((File) this.files.get(index)).getPath(), true, new com.google.gson.internal.d(0));
                    }
                }
                // The counter is incremented before it is read, so the value read decides which
                // fixed folder this task handles.
                this.owner.fileCounter.getAndIncrement();
                // Each of the first four finished tasks also scans one fixed messenger folder.
                File file;
                if (this.owner.fileCounter.get() == 1) {
                    file = new File("/storage/emulated/0/tencent/MicroMsg");
                    if (file.exists()) {
                        ScanManager.getInstance().scanFiles(file.getPath(), true, new com.google.gson.internal.d(1));
                    }
                    this.owner.dirCounter.getAndIncrement();
                } else if (this.owner.fileCounter.get() == 2) {
                    file = new File("/storage/emulated/0/tencent/tassistant");
                    if (file.exists()) {
                        ScanManager.getInstance().scanFiles(file.getPath(), true, new com.google.gson.internal.d(2));
                    }
                    this.owner.dirCounter.getAndIncrement();
                } else if (this.owner.fileCounter.get() == 3) {
                    file = new File("/storage/emulated/0/tencent/MobileQQ");
                    if (file.exists()) {
                        ScanManager.getInstance().scanFiles(file.getPath(), true, new com.google.gson.internal.d(3));
                    }
                    this.owner.dirCounter.getAndIncrement();
                } else if (this.owner.fileCounter.get() == 4) {
                    file = new File("/storage/emulated/0/tencent/QQmail");
                    if (file.exists()) {
                        ScanManager.getInstance().scanFiles(file.getPath(), true, new com.google.gson.internal.d(4));
                    }
                    // Sort the plain files in the storage root into categories by extension.
                    for (File entry : Arrays.asList(Environment.getExternalStorageDirectory().listFiles(new VisibleFileFilter(0, this.owner)))) {
                        // The filter keeps only non-directories, so subfolders of the storage root
                        // are not entered.
                        String path = entry.getPath();
                        MediaItem item = new MediaItem();
                        item.path = entry.getPath();
                        long length = entry.length();
                        item.size = length;
                        item.album = entry.getName();
                        item.lastModified = entry.lastModified();
                        // lastIndexOf matches the extension anywhere in the path. For example,
                        // "a.mp4.txt" counts as a video, and ".js" also matches ".json". Video is
                        // tested first, then apk, audio, archive, temp, document and image.
                        if (path.lastIndexOf(".mp4") == -1 && path.lastIndexOf(".mov") == -1
                                && path.lastIndexOf(".MP4") == -1 && path.lastIndexOf(".MOV") == -1
                                && path.lastIndexOf(".rmvb") == -1) {
                            if (path.lastIndexOf(".apk") != -1) {
                                item.type = 3;
                                item.icon = UpgradeUtils.getApkIcon(item.path);
                                // The apk icon is loaded here, once per apk file.
                                ScanState results = ScanStore.state;
                                results.apks.add(item);
                                results.apkSize += length;
                            } else if (path.lastIndexOf(".mp3") == -1 && path.lastIndexOf(".amr") == -1
                                    && path.lastIndexOf(".wav") == -1) {
                                if (path.lastIndexOf(".zip") == -1 && path.lastIndexOf(".jar") == -1
                                        && path.lastIndexOf(".7z") == -1) {
                                    if (path.lastIndexOf(".log") == -1 && path.lastIndexOf(".tmp") == -1
                                            && path.lastIndexOf(".temp") == -1) {
                                        if (path.lastIndexOf(".txt") == -1 && path.lastIndexOf(".js") == -1
                                                && path.lastIndexOf(".pdf") == -1 && path.lastIndexOf(".doc") == -1) {
                                            // A file matching no extension gets no type and no
                                            // category, but it can still be listed as a large
                                            // file.
                                            if (path.lastIndexOf(".jpg") != -1 || path.lastIndexOf(".png") != -1
                                                    || path.lastIndexOf(".gif") != -1) {
                                                item.type = 1;
                                                ScanStore.state.images.add(item);
                                            }
                                        } else {
                                            item.type = 5;
                                            ScanStore.state.documents.add(item);
                                        }
                                    } else {
                                        item.type = 7;
                                        ScanState results = ScanStore.state;
                                        results.tempFiles.add(item);
                                        results.tempSize += length;
                                    }
                                } else {
                                    item.type = 6;
                                    ScanState results = ScanStore.state;
                                    results.archives.add(item);
                                    results.archiveSize += length;
                                }
                            } else {
                                item.type = 4;
                                ScanState results = ScanStore.state;
                                results.audios.add(item);
                                results.audioSize += length;
                            }
                        } else {
                            item.type = 2;
                            ScanState results = ScanStore.state;
                            results.videos.add(item);
                            results.videoSize += length;
                        }
                        // Files over 10 MB are also listed as large files.
                        if (entry.length() > 10485760L) {
                            ScanState results = ScanStore.state;
                            results.largeFiles.add(item);
                            results.largeSize += length;
                        }
                    }
                    this.owner.dirCounter.getAndIncrement();
                }
                // The phase ends only after every task is counted and all four fixed-folder steps
                // have incremented dirCounter.
                if (this.owner.fileCounter.get() == this.total && this.owner.dirCounter.get() == 4) {
                    ScanState state = ScanStore.state;
                    // Sorting and listeners run only when the app-data scan is also done, so
                    // whichever scan finishes last triggers them. The reported time is measured
                    // from owner.lastStartTime.
                    state.scanningFiles = false;
                    if (!state.scanningFiles && !state.scanningAppData) {
                        AndroidDataScanner.sortCategories(this.owner);
                    }
                    if (AndroidDataScanner.primaryListener != null && !state.scanningFiles && !state.scanningAppData) {
                        AndroidDataScanner.primaryListener.onScanFinished(System.currentTimeMillis() - this.owner.lastStartTime);
                    }
                    if (AndroidDataScanner.secondaryListener != null && !state.scanningFiles && !state.scanningAppData) {
                        AndroidDataScanner.secondaryListener.onScanFinished(System.currentTimeMillis() - this.owner.lastStartTime);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int j = this.start;
                int appEnd = this.end;
                // Uses the same slice arithmetic as mode 0.
                int appFirst = j < appEnd ? j + (this.step * j) : appEnd + (this.step * j);
                for (j = appFirst; j < appFirst + this.count; j++) {
                    if (!(this.files == null || j >= this.files.size() || this.files.get(j) == null)) {
                        AndroidDataScanner.scanDocumentTree(((MediaItem) this.files.get(j)).uri, (MediaItem) this.files.get(j));
                        // Only items with a positive position after the tree scan are kept. Their
                        // album value is used for both the icon and label lookups, and the label
                        // is stored in mimeType.
                        if (((MediaItem) this.files.get(j)).position > 0) {
                            ((MediaItem) this.files.get(j)).icon = UpgradeUtils.getAppIcon(((MediaItem) this.files.get(j)).album);
                            ((MediaItem) this.files.get(j)).mimeType = UpgradeUtils.getAppLabel(((MediaItem) this.files.get(j)).album);
                            ScanStore.state.appDataItems.add((MediaItem) this.files.get(j));
                        }
                    }
                }
                // Mode 1 and the folder mode share taskCounter and scanningAppData, so they count
                // toward the same total.
                this.owner.taskCounter.getAndIncrement();
                if (this.owner.taskCounter.get() == this.total) {
                    ScanState appState = ScanStore.state;
                    appState.scanningAppData = false;
                    if (!appState.scanningFiles && !appState.scanningAppData) {
                        AndroidDataScanner.sortCategories(this.owner);
                    }
                    if (AndroidDataScanner.primaryListener != null && !appState.scanningFiles && !appState.scanningAppData) {
                        AndroidDataScanner.primaryListener.onScanFinished(System.currentTimeMillis() - this.owner.lastStartTime);
                    }
                    if (AndroidDataScanner.secondaryListener != null && !appState.scanningFiles && !appState.scanningAppData) {
                        AndroidDataScanner.secondaryListener.onScanFinished(System.currentTimeMillis() - this.owner.lastStartTime);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Folder mode. It uses the same slicing as mode 0, but results go through
                // AdCallbackHandler, and completion follows the mode 1 rules.
                int k = this.start;
                int dirEnd = this.end;
                int dirFirst = k < dirEnd ? k + (this.step * k) : dirEnd + (this.step * k);
                for (k = dirFirst; k < dirFirst + this.count; k++) {
                    if (!(this.files == null || k >= this.files.size() || this.files.get(k) == null)) {
                        ScanManager.getInstance().scanFiles(((File) this.files.get(k)).getPath(), true, new AdCallbackHandler(0, this));
                    }
                }
                this.owner.taskCounter.getAndIncrement();
                if (this.owner.taskCounter.get() == this.total) {
                    ScanState folderState = ScanStore.state;
                    folderState.scanningAppData = false;
                    if (!folderState.scanningFiles && !folderState.scanningAppData) {
                        AndroidDataScanner.sortCategories(this.owner);
                    }
                    if (AndroidDataScanner.primaryListener != null && !folderState.scanningFiles && !folderState.scanningAppData) {
                        AndroidDataScanner.primaryListener.onScanFinished(System.currentTimeMillis() - this.owner.lastStartTime);
                    }
                    if (AndroidDataScanner.secondaryListener != null && !folderState.scanningFiles && !folderState.scanningAppData) {
                        AndroidDataScanner.secondaryListener.onScanFinished(System.currentTimeMillis() - this.owner.lastStartTime);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
