// Stand-in for the GroMore bridge's com.bytedance.sdk.openadsdk.mediation.MediationApiLog (not served by any registry): logs locally.
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public final class MediationApiLog {
    private MediationApiLog() {
    }

    public static void i(String msg) {
        Log.i("MediationApiLog", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
