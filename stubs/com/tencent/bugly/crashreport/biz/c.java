// Stand-in for the Bugly SDK's user-info store com.tencent.bugly.crashreport.biz.c (not served by
// any registry): keeps nothing.
package com.tencent.bugly.crashreport.biz;

public class c {
    /** Saves the record (replace = true overwrites); nothing is stored here. */
    public static void a(c store, UserInfoBean bean, boolean replace) {
    }
}
