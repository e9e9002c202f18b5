/*
 * Lets a directory walk report its current path. While the session and its activity reference
 * remain and the thread is uninterrupted, the path is posted to the main thread and true is
 * returned; otherwise false.
 */
package app.mireria;

import app.junk.ui.UiActionTask;

public final class ScanCallback {
    public final CacheScanner scanner;

    public ScanCallback(CacheScanner scanner) {
        this.scanner = scanner;
    }

    public final boolean showScanningPath(String path) {
        if (scanner.owner.get() != null && ((JunkScanSession) scanner.owner.get()).activityRef != null && !Thread.currentThread().isInterrupted()) {
            ((JunkScanSession) scanner.owner.get()).handler.post(new UiActionTask(9, this, path));
            return true;
        }

        return false;
    }
}
