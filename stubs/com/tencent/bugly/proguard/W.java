// Stand-in for Bugly's upload queue (com.tencent.bugly.proguard.W), reached only from the default
// case of app.junk.ui.UiActionTask: a lock and a "task done" step that uploads nothing.
package com.tencent.bugly.proguard;

public final class W {
    private final Object lock = new Object();

    public static Object a(W queue) {
        return queue.lock;
    }

    public static void b(W queue) {
    }
}
