package app.scan;

import alterel.jni.JniListener;

/** Files every entry ScanManager reports under a storage root into the scan state. */
public final class EntryForwarder implements JniListener {
    /** Which root set the scan belongs to (0 the storage roots, 1-4 the fixed messenger folders). */
    public final int root;

    public EntryForwarder(int root) {
        this.root = root;
    }

    @Override
    public final void callbackListener(String fileName, String filePath, String parentDir, int mediaType, long lastModified, long size) {
        AndroidDataScanner.addEntry(fileName, filePath, parentDir, mediaType, lastModified, size, false);
    }
}
