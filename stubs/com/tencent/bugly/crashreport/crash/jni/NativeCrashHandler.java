// Stand-in for the Bugly SDK's com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler (not served by any registry):
// called members only; no native crash handler is installed.
package com.tencent.bugly.crashreport.crash.jni;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;

public class NativeCrashHandler {
    private Context context;
    private String dumpFilePath;
    private final CrashStore crashStore = new CrashStore();

    public static boolean a() {
        return false;
    }

    public static Context a(NativeCrashHandler handler) {
        return handler.context;
    }

    public static boolean a(NativeCrashHandler handler, int key, String value) {
        return false;
    }

    public static String b(NativeCrashHandler handler) {
        return handler.dumpFilePath;
    }

    public static Object c(NativeCrashHandler handler) {
        return null;
    }

    public static CrashStore d(NativeCrashHandler handler) {
        return handler.crashStore;
    }

    public void b() {
    }

    /** Where crash records would be saved. */
    public static class CrashStore {
        public boolean c(CrashDetailBean crash) {
            return false;
        }

        public void a(CrashDetailBean crash, long delayMillis, boolean now) {
        }
    }
}
