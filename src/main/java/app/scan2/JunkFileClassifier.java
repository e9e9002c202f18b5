/*
 * Sorts a single File into a StorageType junk category. The no-argument constructor builds mode 0,
 * which classifies files and directories, while the TaskRunnable constructor builds mode 1, whose
 * classify always returns null. Every method branches on the mode, and in mode 0 the filter field
 * holds a VisibleFileFilter built with this instance.
 */
package app.scan2;

import app.scan.VisibleFileFilter;
import alterel.task.TaskRunnable;

import java.io.File;
import java.io.FileFilter;

import files.FileClassifier;
import storage.StorageType;

public final class JunkFileClassifier implements FileClassifier {
    public final int mode;
    public final Object filter;

    public JunkFileClassifier() {
        this.mode = 0;
        this.filter = new VisibleFileFilter(1, this);
    }

    public JunkFileClassifier(TaskRunnable taskThread) {
        this.mode = 1;
        this.filter = taskThread;
    }

    public final boolean isPrimaryMode() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    /**
     * Mode 0 is true only for a non-null directory that lists zero entries; mode 1 is true for
     * anything that is not a directory.
     */
    public final boolean filterEmptyDir(File file) {
        boolean result = true;
        switch (this.mode) {
            case 0:
                if (file == null || !file.isDirectory() || file.listFiles().length != 0) {
                    result = false;
                }
                return result;
            default:
                return !file.isDirectory();
        }
    }

    @Override
    public final Object classify(File file) {
        switch (this.mode) {
            case 0:
                StorageType sType = StorageType.DEFALUT;
                if (file != null && file.exists()) {
                    // A directory counts as empty when none of its entries pass the filter, even
                    // if it holds entries the filter rejects.
                    if (file.isDirectory() && file.listFiles() != null && file.listFiles((FileFilter) this.filter).length == 0) {
                        sType = StorageType.NULLDIRE;
                    } else if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
                        sType = StorageType.APK;
                    } else if (file.isFile() && file.length() >= 10485760) {
                        sType = StorageType.BIGFILE;
                    }
                }
                return sType;

            default:
                return null;
        }
    }
}
