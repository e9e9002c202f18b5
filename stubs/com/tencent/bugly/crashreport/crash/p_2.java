// Stand-in for a Bugly SDK internal (com.tencent.bugly.crashreport.crash.p as the tree names it; not served by any registry):
// the crash upload task, which has nothing to upload here.
package com.tencent.bugly.crashreport.crash;

public class p_2 {
    public static void a(p_2 task) {
    }
}
