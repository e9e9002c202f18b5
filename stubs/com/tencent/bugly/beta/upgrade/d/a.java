// Stand-in for part of the Bugly upgrade SDK (Tencent; not served by any registry): called members only.
// The pending upgrade strategy: none here.
package com.tencent.bugly.beta.upgrade.d;

public final class a {
    public static Object e;
}
