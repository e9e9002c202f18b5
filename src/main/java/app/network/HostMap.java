/*
 * Raw HashMap whose contents depend on the constructor used.
 */
package app.network;

import android.util.Pair;

import java.util.HashMap;

@SuppressWarnings({"rawtypes", "serial", "unchecked"})
public final class HostMap extends HashMap {

    // The code picks one table. A value of 1 gives keys 0 to 7, each mapped to a pair of numeric
    // strings. A value of 2 or 3 gives keys 0, 1 and 3, mapped to tag names that differ by table.
    // Any other value, such as 0, maps integer network-type codes 1 to 15 to names like LTE.
    public HostMap(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    put(1, "GPRS");
                    put(2, "EDGE");
                    put(3, "UMTS");
                    put(8, "HSDPA");
                    put(9, "HSUPA");
                    put(10, "HSPA");
                    put(4, "CDMA");
                    put(5, "EVDO_0");
                    put(6, "EVDO_A");
                    put(7, "1xRTT");
                    put(11, "iDen");
                    put(12, "EVDO_B");
                    put(13, "LTE");
                    put(14, "eHRPD");
                    put(15, "HSPA+");
                    return;
                }
                put(3, "BuglyAnrCrashReport");
                put(0, "BuglyJavaCrashReport");
                put(1, "BuglyNativeCrashReport");
                return;
            }
            put(3, "BuglyAnrCrash");
            put(0, "BuglyJavaCrash");
            put(1, "BuglyNativeCrash");
            return;
        }
        put(3, new Pair<>("203", "103"));
        put(7, new Pair<>("208", "108"));
        put(0, new Pair<>("200", "100"));
        put(1, new Pair<>("201", "101"));
        put(2, new Pair<>("202", "102"));
        put(4, new Pair<>("204", "104"));
        put(6, new Pair<>("206", "106"));
        put(5, new Pair<>("207", "107"));
    }

    // The table UrlRewriteInterceptor reads. Keys are values of the urlname header, and values are
    // URL strings whose scheme, host and port replace the request's own.
    public HostMap() {
        put("quanming", " https://ipextract.quanminip.com/");
        put("", "");
        put("", "");
    }
}
