// Stands in for a Bugly (com.tencent.bugly, not served by any registry) crash-record bean: one
// record per key and process; nothing is sent anywhere.
package com.tencent.bugly.proguard;

public final class E {
    public int a;
    public String b;
    public long c;
    public int d;
    public String e;
    public String f;
    public String g;
}
