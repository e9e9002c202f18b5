package alterel.jni;

/**
 * Receives one result per file found by the native scan run through ScanManager.
 */
public interface JniListener {
    void callbackListener(String fileName, String filePath, String parentDir, int media_type, long date_added, long size);
}
