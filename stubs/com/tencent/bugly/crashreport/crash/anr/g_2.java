// Stand-in for Bugly's ANR trace handler, reached only from app.junk.ui.UiActionTask case 28; it
// records nothing.
package com.tencent.bugly.crashreport.crash.anr;

public final class g_2 {
    public static void a(Object reporter, String trace) {
    }
}
