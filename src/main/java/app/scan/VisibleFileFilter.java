/*
 * Keeps only files, not directories, in mode 0, and only non-hidden entries in any other mode.
 */
package app.scan;

import java.io.File;
import java.io.FileFilter;

public final class VisibleFileFilter implements FileFilter {
    public final int mode;
    public final Object argument;

    public VisibleFileFilter(int mode, Object argument) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final boolean accept(File file) {
        switch (mode) {
            case 0:
                // Hidden files still pass in mode 0; only directories are dropped.
                return !file.isDirectory();
            default:
                return !file.isHidden();
        }
    }
}
