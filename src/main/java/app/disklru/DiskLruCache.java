package app.disklru;

import java.io.File;
import java.io.IOException;

/**
 * The cache an editor and its entries belong to: its directory, the number of values per entry,
 * the bytes its clean files hold, and the end of an edit.
 */
public final class DiskLruCache {
    public final File directory;
    public final int valueCount;
    public long size;

    public DiskLruCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends the editor's edit: on success each written dirty file becomes the entry's clean file and
     * the entry is readable; otherwise the dirty files are deleted. A new entry must have written
     * every value to succeed.
     */
    public static void completeEdit(DiskLruCache cache, DiskLruEditor editor, boolean success) throws IOException {
        synchronized (cache) {
            DiskLruEntry entry = editor.entry;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            if (success && !entry.readable) {
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!editor.written[i]) {
                        completeEdit(cache, editor, false);
                        throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                    }
                    if (!entry.dirtyFiles[i].exists()) {
                        completeEdit(cache, editor, false);
                        return;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success) {
                    if (dirty.exists()) {
                        File clean = entry.cleanFiles[i];
                        if (clean.exists() && !clean.delete() || !dirty.renameTo(clean)) {
                            throw new IOException("failed to publish " + dirty);
                        }
                        long oldLength = entry.lengths[i];
                        entry.lengths[i] = clean.length();
                        cache.size = cache.size - oldLength + entry.lengths[i];
                    }
                } else if (dirty.exists() && !dirty.delete()) {
                    throw new IOException("failed to delete " + dirty);
                }
            }
            entry.currentEditor = null;
            entry.readable |= success;
        }
    }
}
