// Stand-in for Bugly's crash-strategy item (com.tencent.bugly.crashreport.crash.e), built only by
// app.common.UnitList(1); it keeps its two numbers and records nothing.
package com.tencent.bugly.crashreport.crash;

public final class e_2 {
    public final int a;
    public final int b;

    public e_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
