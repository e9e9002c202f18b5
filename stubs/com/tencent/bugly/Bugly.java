// Stand-in for the Bugly crash/upgrade SDK's com.tencent.bugly.Bugly (not served by any registry): records nothing remotely.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug, BuglyStrategy strategy) {
    }
}
