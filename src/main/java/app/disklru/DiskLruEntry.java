package app.disklru;

import java.io.File;

/**
 * DiskLruCache.Entry
 */

public final class DiskLruEntry {

    /* Lengths of this entry's files. */
    public final long[] lengths;

    /* True if this entry has ever been published. */
    public boolean readable;

    /** The ongoing edit or null if this entry is not being edited. */
    public DiskLruEditor currentEditor;

    /* The sequence number of the most recently committed edit to this entry. */
    public long sequenceNumber;

    public final DiskLruCache cache;

    public final File[] dirtyFiles;
    public final String key;
    public final File[] cleanFiles;

    public DiskLruEntry(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;

        final int valueCount = cache.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];

        // The names are repetitive so re-use the same builder to avoid allocations.
        final StringBuilder fileBuilder = new StringBuilder(key).append('.');
        final int truncateTo = fileBuilder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            fileBuilder.append(i);
            // For key "a" and two values, the files are a.0, a.0.tmp, a.1 and a.1.tmp in the cache
            // directory.
            cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            // Cuts back to "key." so the next index replaces the previous one.
            fileBuilder.setLength(truncateTo);
        }
    }

    /** Returns the lengths, each prefixed with a space. */
    public String lengthsToString() {
        final StringBuilder result = new StringBuilder();
        for (long length : this.lengths) {
            // Lengths 3 and 10 give " 3 10".
            result.append(' ').append(length);
        }
        return result.toString();
    }
}
