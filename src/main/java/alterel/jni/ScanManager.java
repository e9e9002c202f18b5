package alterel.jni;

import java.io.File;
import java.nio.file.Files;

/**
 * Walks a folder tree on the calling thread and reports every entry to the listener of the call:
 * files with a media type from their extension, folders as type 9 with the size of their content
 * (type 10 when empty), the root folder included. A file given as the root is reported once, as type 9
 * with its size. This Java walk stands in for the native scanner library (libmy_jni).
 */
public class ScanManager {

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

    /** 1 image, 2 video, 3 apk, 4 audio, 5 document, 6 archive, 7 temp/log, 0 other; first match wins. */
    public static int mediaType(String fileName) {
        String name = fileName.toLowerCase();
        if (name.contains(".mp4") || name.contains(".mov") || name.contains(".rmvb")) return 2;
        if (name.contains(".apk")) return 3;
        if (name.contains(".mp3") || name.contains(".amr") || name.contains(".wav")) return 4;
        if (name.contains(".zip") || name.contains(".jar") || name.contains(".7z")) return 6;
        if (name.contains(".log") || name.contains(".tmp") || name.contains(".temp")) return 7;
        if (name.contains(".txt") || name.contains(".js") || name.contains(".pdf") || name.contains(".doc")) return 5;
        if (name.contains(".jpg") || name.contains(".png") || name.contains(".gif")) return 1;
        return 0;
    }

    /** Returns the bytes under dir; reports dir itself after its content. */
    private static long walk(File dir, JniListener listener) {
        File[] children = dir.listFiles();
        long total = 0;
        if (children != null) {
            for (File child : children) {
                if (Files.isSymbolicLink(child.toPath())) continue;
                if (child.isDirectory()) {
                    total += walk(child, listener);
                } else {
                    long size = child.length();
                    total += size;
                    listener.callbackListener(child.getName(), child.getPath(), dir.getPath(), mediaType(child.getName()), child.lastModified(), size);
                }
            }
        }
        int type = children == null || children.length == 0 ? 10 : 9;
        File parent = dir.getParentFile();
        listener.callbackListener(dir.getName(), dir.getPath(), parent == null ? "" : parent.getPath(), type, dir.lastModified(), total);
        return total;
    }

    public void scanFiles(String path, boolean isPre, JniListener jni_listener) {
        File dir = new File(path);
        if (jni_listener == null) return;
        if (dir.isDirectory()) {
            walk(dir, jni_listener);
        } else if (dir.isFile()) {
            // a file given as the root is one entry of its own size, like a folder
            jni_listener.callbackListener(dir.getName(), dir.getPath(), dir.getParent(), 9, dir.lastModified(), dir.length());
        }
    }

    public void scanFilesWithoutType(String path, JniListener2 jni_listener) {
        File[] children = new File(path).listFiles();
        if (children == null || jni_listener == null) return;
        for (File child : children) {
            if (Files.isSymbolicLink(child.toPath())) continue;
            jni_listener.callbackListener(child.getName(), child.getPath());
            if (child.isDirectory()) scanFilesWithoutType(child.getPath(), jni_listener);
        }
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
                listener.callbackListener(name, path, dir, media_type, date_added, size);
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
