/*
 * Holds the US-ASCII charset the cache reader requires and a helper that empties a directory tree
 * depth first, stopping at the first file it cannot delete.
 */
package app.disklru;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class Util {

    /** US-ASCII charset */
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    static {
        Charset.forName("UTF-8");
    }

    public static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read.
        if (files == null) {
            throw new IOException("not a readable directory: " + dir);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Contents go first because File.delete fails on a non-empty directory.
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }
}
