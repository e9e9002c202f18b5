package alterel.jni;

/**
 * Per-file callback for ScanManager.scanFilesWithoutType, carrying only two strings.
 */
public interface JniListener2 {
    void callbackListener(String fileName, String filePath);
}
