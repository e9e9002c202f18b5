/*
 * Tracks one in-progress write to a cache entry: it hands out the entry's first temporary file for
 * writing, then finishes the edit as successful through DiskLruCache.completeEdit.
 */
package app.disklru;

import java.io.File;
import java.io.IOException;

/**
 * DiskLruCache.Editor
 */

public final class DiskLruEditor {

    public final DiskLruCache cache;

    public final DiskLruEntry entry;

    public final boolean[] written;

    public boolean done;

    public DiskLruEditor(DiskLruCache cache, DiskLruEntry entry) {
        this.cache = cache;
        this.entry = entry;
        // Only entries never published get a written array; newOutputFile marks index 0 in it.
        this.written = (entry.readable) ? null : new boolean[cache.valueCount];
    }

    /**
     * 获取用于写入的临时文件
     */
    public File newOutputFile() {
        synchronized (cache) {
            final DiskLruEntry entry = this.entry;
            // Only the entry's current editor may write; a replaced editor gets
            // IllegalStateException.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                written[0] = true;
            }
            final File dirtyFile = entry.dirtyFiles[0];
            // Recreates a removed cache directory so the temporary file can be created.
            if (!cache.directory.exists()) {
                cache.directory.mkdirs();
            }

            return dirtyFile;
        }
    }

    /**
     * 提交结束
     */
    public void commit() throws IOException {
        DiskLruCache.completeEdit(cache, this, true);
    }
}
