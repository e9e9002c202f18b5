package alterel.jni;

import android.util.Log;

public class ScanManager {

    static {
        // Runs once, on first use of the class; if the library cannot load, the class fails to
        // initialise and nothing here works.
        System.loadLibrary("my_jni");
    }
    /**
     * Static, so only one listener is active: each scan call replaces the previous listener for
     * every caller.
     */
    private static JniListener listener;
    private static JniListener2 listener2;

    public static class SingletonHolder {
        private static final ScanManager sInstance = new ScanManager();

        private SingletonHolder() {
        }
    }

    private ScanManager() {
    }

    public static ScanManager getInstance() {
        return SingletonHolder.sInstance;
    }

    private static native void scanFiles1(String dir_path);

    private native void scanFiles2(String dir_path);

    private native void scanFilesWithoutType(String dir_path);

    public void scanFiles(String path, boolean isPre, JniListener jni_listener) {
        listener = jni_listener;
        if (isPre) {
            // Only this branch catches exceptions, and only logs them; scanFiles2 lets them
            // propagate.
            try {
                scanFiles1(path);
            } catch (Exception e) {
                Log.e("exception", e.getMessage());
            }
        } else {
            scanFiles2(path);
        }
    }

    public void scanFilesWithoutType(String path, JniListener2 jni_listener) {
        listener2 = jni_listener;
        scanFilesWithoutType(path);
    }

    public void scanFolders(String path, JniListener jni_listener) {
        listener = jni_listener;
    }

    /**
     * 回调方法，在native中调用
     */
    public static void callback(byte[] filePath, byte[] fileName, byte[] parentDir, int media_type, long date_added, long size) {
        // Exceptions are swallowed so none propagates back into the native caller; bytes are
        // decoded with the default charset.
        try {
            String path = new String(filePath);
            String name = new String(fileName);
            String dir = new String(parentDir);
            if (null != listener) {
                listener.callbackListener(path, name, dir, media_type, date_added, size);
            }
        } catch (Exception e) {
        }
    }


    /**
     * An instance method, unlike callback, so native code must call it on an instance.
     */
    public void callbackWithoutType(String path,String dir){
        if (null != listener2){
            listener2.callbackListener(path,dir);
        }
    }


}
