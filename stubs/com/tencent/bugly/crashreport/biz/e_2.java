// Stand-in for Bugly's user-info reporter (com.tencent.bugly.crashreport.biz.e), reached only from
// app.junk.ui.UiActionTask case 26; it reports nothing.
package com.tencent.bugly.crashreport.biz;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public final class e_2 {
    public static void a(Context context, BuglyStrategy strategy) {
    }
}
