// Stand-in for the Bugly SDK's upload listener com.tencent.bugly.proguard.T (not served by any
// registry); called members only.
package com.tencent.bugly.proguard;

public interface T {
    void a(int requestKey, ua response, long sent, long received, boolean success, String message);
}
