/*
 * Scans one slice of the root directories in filesHolder and adds the junk it finds to the shared
 * APK, BIGFILE and NULLDIRE lists in CleanDataStore. Each root is walked depth-first with an
 * explicit stack: directories holding an entry that CpuDirFilter(1) accepts are expanded, and
 * every other path goes to a JunkFileClassifier. Findings for a root are kept in three local lists
 * and appended to the global lists under a lock once that root's stack is empty. Several instances
 * run at once with different task indexes, and none of them suspends.
 */
package app.scan2;

import androidx.core.content.ContextCompat;

import alterel.base.App;

import com.welsalor.alteRel.R;

import app.common.ByteSize;
import app.common.CacheEntry;
import app.common.CpuDirFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import store.CleanDataStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import app.upgrade.util.UpgradeUtils;
import files.FileClassifier;
import storage.StorageType;

public final class ScanChunkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Zero-based position of this task among chunkHolder.element tasks; it selects which slice of
     * roots is scanned.
     */
    public final int taskIndex;
    /**
     * Acts as the total number of roots in the filesHolder array; the chunk bounds are computed
     * from it.
     */
    public final Ref.IntRef countHolder;
    /**
     * Number of tasks the roots are split among; it divides the root count, so it must be
     * non-zero.
     */
    public final Ref.IntRef chunkHolder;
    /**
     * Holds the File array of roots shared by all tasks; null or missing entries are skipped.
     */
    public final Ref.ObjectRef filesHolder;

    public ScanChunkCoroutine(int taskIndex, Ref.IntRef countHolder, Ref.IntRef chunkHolder, Ref.ObjectRef filesHolder, Continuation continuation) {
        super(2, continuation);
        this.taskIndex = taskIndex;
        this.countHolder = countHolder;
        this.chunkHolder = chunkHolder;
        this.filesHolder = filesHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScanChunkCoroutine(this.taskIndex, this.countHolder, this.chunkHolder, this.filesHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScanChunkCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        int index = this.taskIndex;
        // This task scans the roots from chunkStart to chunkEnd; the last task also takes the remainder
        int chunkSize = this.countHolder.element / this.chunkHolder.element;
        int chunkStart = index * chunkSize;
        // For 10 roots and 3 tasks, chunkSize is 3, so task 0 scans 0..2, task 1 scans 3..5 and
        // task 2, the last, scans 6..9. With 2 roots and 3 tasks, chunkSize is 0, the first two
        // tasks get an end of -1 and do nothing, and the last task scans both roots.
        int chunkEnd = (index == this.chunkHolder.element - 1 ? this.countHolder.element : chunkSize * (index + 1)) - 1;
        if (chunkStart <= chunkEnd) {
            while (true) {
                File rootFile = ((File[]) this.filesHolder.element)[chunkStart];
                // A new classifier per root, in mode 0, the only mode whose classify returns
                // StorageType values.
                FileClassifier fileClassifier = new JunkFileClassifier();
                if (rootFile != null && rootFile.exists()) {
                    Stack fileStack = new Stack();
                    fileStack.add(rootFile);
                    ArrayList apkList = new ArrayList();
                    ArrayList bigFileList = new ArrayList();
                    ArrayList emptyFolderList = new ArrayList();

                    while (true) {
                        if (fileStack.empty()) {
                            // Update global lists
                            List globalApkList = CleanDataStore.state.getItems(StorageType.APK);
                            List globalBigFileList = CleanDataStore.state.getItems(StorageType.BIGFILE);
                            List globalEmptyFolderList = CleanDataStore.state.getItems(StorageType.NULLDIRE);

                            // Each shared list is locked on its own because several chunk tasks
                            // may append to it at the same time.
                            synchronized (globalApkList) {
                                globalApkList.addAll(apkList);
                            }
                            synchronized (globalBigFileList) {
                                globalBigFileList.addAll(bigFileList);
                            }
                            synchronized (globalEmptyFolderList) {
                                globalEmptyFolderList.addAll(emptyFolderList);
                            }
                            break;
                        }
                        // On interrupt the walk stops without publishing this root's local lists;
                        // the flag stays set, so every later root in the chunk stops at this same
                        // check.
                        if (Thread.currentThread().isInterrupted()) {
                            break;
                        }

                        File file = (File) fileStack.pop();
                        // Directories with no entry accepted by CpuDirFilter(1), plain files and
                        // null entries all go to the classifier, which is how a directory can come
                        // back as NULLDIRE.
                        if (file != null && file.isDirectory() && file.listFiles() != null && file.listFiles(new CpuDirFilter(1)).length != 0) {
                            String path = file.getPath();
                            UpgradeUtils.checkNotNullExpressionValue(path, "path");
                            File[] files = file.listFiles();
                            // Children are pushed together and popped last-in first-out, so the
                            // walk continues from the last-listed child.
                            fileStack.addAll(files != null ? Arrays.asList(files) : new ArrayList<>());
                        } else {
                            StorageType type = (StorageType) fileClassifier.classify(file);
                            // The cases match on ordinals 3, 4 and 5, so they depend on
                            // StorageType's declaration order; any other type falls to the default
                            // and is dropped.
                            switch (type.ordinal()) {
                                default:
                                    break;
                                case 3: // NULLDIRE
                                    if (file != null) {
                                        CacheEntry entry = new CacheEntry();
                                        entry.name = file.getName();
                                        entry.key = file.getAbsolutePath();
                                        // size holds the byte length, the same value the label
                                        // formats.
                                        entry.size = file.length();
                                        entry.icon = ContextCompat.getDrawable(App.appContext, R.drawable.ic_folder);
                                        entry.label = ByteSize.formatSize(file.length());
                                        emptyFolderList.add(entry);
                                    }
                                    break;
                                case 4: // APK
                                    // file is non-null here because the classifier only returns
                                    // APK for an existing file; a null result from
                                    // getApkInfoFromPath drops the file.
                                    CacheEntry apkInfoFromPath = UpgradeUtils.getApkInfoFromPath(file.getPath());
                                    if (apkInfoFromPath != null) {
                                        apkInfoFromPath.size = file.length();
                                        apkInfoFromPath.label = ByteSize.formatSize(file.length());
                                        apkInfoFromPath.icon = ContextCompat.getDrawable(App.appContext, R.drawable.ic_folder);
                                        apkList.add(apkInfoFromPath);
                                    }
                                    break;
                                case 5: // BIGFILE
                                    if (file != null) {
                                        CacheEntry entry = new CacheEntry();
                                        entry.name = file.getName();
                                        entry.key = file.getAbsolutePath();
                                        entry.size = file.length();
                                        entry.icon = ContextCompat.getDrawable(App.appContext, R.drawable.ic_folder);
                                        entry.label = ByteSize.formatSize(file.length());
                                        bigFileList.add(entry);
                                    }
                                    break;
                            }
                        }
                    }
                }

                // The outer loop ends once the root at chunkEnd has been processed or skipped.
                if (chunkStart == chunkEnd) break;
                chunkStart++;
            }
        }
        return Unit.INSTANCE;
    }
}
