// Stands in for Bugly's crash-record store (com.tencent.bugly, not served by any registry): keeps
// records in memory and flags in SharedPreferences; records nothing remotely.
package com.tencent.bugly.proguard;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class H {
    /** The process name. */
    public static String b = "";

    public String processName = "";
    public SharedPreferences prefs;
    public final Map<Integer, Map<String, E>> records = new HashMap<>();
    public final Map<Integer, List<E>> lists = new HashMap<>();

    public static String a(H h) {
        return h.processName;
    }

    public static List<E> a(H h, int key) {
        return h.lists.get(key);
    }

    public static void a(H h, int key, List<E> records) {
        h.lists.put(key, records);
    }

    public static Map<Integer, Map<String, E>> b(H h) {
        return h.records;
    }

    /** Same key and process. */
    public static boolean a(E x, E y) {
        return x.a == y.a && x.b != null && x.b.equals(y.b);
    }

    /** A record of another app version for the same key is stale. */
    public static boolean b(E x, E y) {
        return x.a == y.a && x.f != null && !x.f.equals(y.f);
    }

    public static boolean b(H h, int id) {
        return h.prefs != null && h.prefs.getBoolean(id + "_" + h.processName, false);
    }

    public static SharedPreferences c(H h) {
        return h.prefs;
    }
}
