// Stand-in for Bugly's connectivity receiver, reached only from app.junk.ui.UiActionTask case 27:
// it can be registered and ignores every broadcast.
package com.tencent.bugly.crashreport.crash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BuglyBroadcastReceiver extends BroadcastReceiver {
    private static BuglyBroadcastReceiver instance;
    private final IntentFilter filter = new IntentFilter();
    private Context context;

    public static synchronized BuglyBroadcastReceiver a() {
        if (instance == null) {
            instance = new BuglyBroadcastReceiver();
        }
        return instance;
    }

    public static IntentFilter a(BuglyBroadcastReceiver receiver) {
        return receiver.filter;
    }

    public static Context b(BuglyBroadcastReceiver receiver) {
        return receiver.context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
