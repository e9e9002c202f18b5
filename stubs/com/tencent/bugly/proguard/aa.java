// Stand-in for the Bugly SDK's internal log helper com.tencent.bugly.proguard.aa (not served by any registry): logs locally.
package com.tencent.bugly.proguard;

import android.util.Log;

public final class aa {
    private static final String TAG = "CrashReport";

    private aa() {
    }

    public static boolean a(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
        return true;
    }

    public static boolean a(Throwable throwable) {
        Log.w(TAG, throwable);
        return true;
    }

    public static boolean b(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
        return true;
    }

    public static boolean c(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
        return true;
    }

    public static boolean c(Class<?> source, String format, Object... args) {
        return c("[" + source.getSimpleName() + "] " + format, args);
    }
}
