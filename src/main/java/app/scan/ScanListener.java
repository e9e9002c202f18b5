/*
 * Callback told each path found and numeric scan progress.
 */
package app.scan;

public interface ScanListener {
    void onFileFound(String path);
    void onProgress(long value);
}
