// Stand-in for the Bugly SDK's com.tencent.bugly.crashreport.CrashReport (not served by any registry): called members only.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public final class CrashReport {
    private CrashReport() {
    }

    public static class UserStrategy extends BuglyStrategy {
        private String deviceModel;
        private String deviceID;

        public UserStrategy(Context context) {
        }

        public UserStrategy setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public UserStrategy setDeviceID(String deviceID) {
            this.deviceID = deviceID;
            return this;
        }
    }
}
