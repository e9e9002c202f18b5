package fileutil;

import android.util.SparseArray;

import app.common.ByteSize;
import app.common.CacheEntry;
import app.mireria.ScanCallback;

import model.AppGroup;

import scanfilter.ScanFilter;

import java.io.File;

/** File walking and deleting of the legacy junk scan. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Walks dir and files every log or temp file into the group of its kind; returns false once
     * the callback asks to stop.
     */
    public static boolean scanDirectory(File dir, SparseArray<AppGroup> groups, ScanFilter filter, ScanCallback callback) {
        File[] children = dir.listFiles();
        if (children == null) return true;
        for (File child : children) {
            if (!callback.showScanningPath(child.getPath())) return false;
            if (child.isDirectory()) {
                if (!scanDirectory(child, groups, filter, callback)) return false;
                continue;
            }
            int kind = filter.kindOf(child.getName());
            AppGroup group = kind < 0 ? null : groups.get(kind);
            if (group == null) continue;
            CacheEntry entry = new CacheEntry();
            entry.label = child.getName();
            entry.size = child.length();
            entry.name = ByteSize.formatSize(entry.size);
            entry.path = child.getPath();
            entry.key = child.getPath();
            group.items.add(entry);
            group.size += entry.size;
        }
        return true;
    }

    /** Deletes a file or a folder with everything in it. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child.getPath());
        }
        return file.delete();
    }
}
