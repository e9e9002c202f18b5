// Stand-in for the Bugly SDK's internal file helper com.tencent.bugly.proguard.ha (not served by any registry): called members only.
package com.tencent.bugly.proguard;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class ha {
    private ha() {
    }

    /** The file's digest by the named algorithm ("MD5", ...) as lower-case hex, or null if it cannot be read. */
    public static String a(File file, String algorithm) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Locks a named file; the stand-in has no native crash records to guard, so the lock is never taken. */
    public static boolean a(Context context, String lockName, long timeoutMillis) {
        return false;
    }

    public static boolean b(Context context, String lockName) {
        return true;
    }
}
