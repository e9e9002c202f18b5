// Stand-in for the Bugly SDK's com.tencent.bugly.crashreport.crash.CrashDetailBean (not served by any registry): a type only.
package com.tencent.bugly.crashreport.crash;

public class CrashDetailBean {
}
