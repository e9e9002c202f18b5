// Stands in for Bugly's app-info holder (com.tencent.bugly, not served by any registry): app
// version (F) and user id (l).
package com.tencent.bugly.crashreport.common.info;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public String F = "";
    public String l = "";

    public static a_2 n() {
        return INSTANCE;
    }
}
