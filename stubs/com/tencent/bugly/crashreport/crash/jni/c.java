// Stand-in for the Bugly SDK's native record reader com.tencent.bugly.crashreport.crash.jni.c (not served by any registry).
package com.tencent.bugly.crashreport.crash.jni;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;

public final class c {
    private c() {
    }

    /** There are no native crash records. */
    public static CrashDetailBean a(Context context, String dumpFilePath, Object info) {
        return null;
    }

    public static void a(boolean deleteAll, String dumpFilePath) {
    }
}
