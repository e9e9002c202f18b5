/*
 * Static helpers that map small integer codes to fixed names, choose request paths and server base
 * addresses, log concatenated values, read JSON ints with a default, inflate views and check
 * files. The name mappers return the four-character string "null" for an unknown code, while
 * getRequestPath and getServerUrl throw a NullPointerException, via throw null, instead.
 */
package app.garlaria.data;

import model.Item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.upgrade.util.UpgradeUtils;

/**
 * Abstract and made up only of static members, so it is used without an instance.
 */
public abstract class GarlaRiaUtils {
    /**
     * Code 1 gives UPDATE and 2 gives DELETE; any other code, including 0, gives the text "null",
     * not a null reference.
     */
    public static String changeTypeName(int i) {
        if (i == 1) {
            return "UPDATE";
        }
        if (i == 2) {
            return "DELETE";
        }
        return "null";
    }
    public static String scopeName(int i) {
        if (i == 1) {
            return "PROJECT";
        }
        if (i == 2) {
            return "APP";
        }
        return "null";
    }
    /**
     * Codes 1 to 4 map in order to the four triggers; for example, 3 gives APP_ENTER_FOREGROUND.
     */
    public static String updateTriggerName(int i) {
        if (i == 1) {
            return "SDK_INIT";
        }
        if (i == 2) {
            return "NETWORK_RECONNECT";
        }
        if (i == 3) {
            return "APP_ENTER_FOREGROUND";
        }
        if (i == 4) {
            return "APP_ENTER_BACKGROUND";
        }
        return "null";
    }

    /**
     * Each call returns a new list whose methods all lock on the list itself; a caller that
     * iterates it must still hold that lock by hand.
     */
    public static <T> List<T> newSynchronizedList() {
        return Collections.synchronizedList(new ArrayList<T>());
    }
    public static String pageStateName(int i) {
        if (i == 1) {
            return "Normal";
        }
        if (i == 2) {
            return "PagePreIng";
        }
        if (i == 3) {
            return "PageNextIng";
        }
        if (i == 4) {
            return "PressSelectText";
        }
        if (i == 5) {
            return "PressUnSelectText";
        }
        if (i == 6) {
            return "SelectMoveForward";
        }
        if (i == 7) {
            return "SelectMoveBack";
        }
        return "null";
    }

    /**
     * Codes 1 to 6 pick a relative path with no leading slash, while each getServerUrl result ends
     * in one. Any other code throws a NullPointerException rather than returning a fallback.
     */
    public static String getRequestPath(int i) {
        if (i == 1) {
            return "v1/config/pull";
        }
        if (i == 2) {
            return "v3/config/pull";
        }
        if (i == 3) {
            return "v3/config/batchpull";
        }
        if (i == 4) {
            return "v1/config/get";
        }
        if (i == 5) {
            return "v1/sdkconfig/get";
        }
        if (i == 6) {
            return "v1/sdk/report";
        }
        throw null;
    }

    /**
     * Codes 1 to 3 select one of three HTTPS base addresses; any other code throws a
     * NullPointerException.
     */
    public static String getServerUrl(int i) {
        if (i == 1) {
            return "https://garlaria.qq.com/";
        }
        if (i == 2) {
            return "https://p.garlaria.qq.com/";
        }
        if (i == 3) {
            return "https://t.garlaria.qq.com/";
        }
        throw null;
    }

    /**
     * Logs str with i appended, then returns j boxed. For example, ("count=", 3, 7) logs "count=3"
     * and returns 7.
     */
    public static Integer logAndReturn(String str, int i, int  j) {
        UpgradeUtils.logGdtContent(str + i);
        return j;
    }
    public static String configTypeName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "DEPRECATED";
        }
        if (i == 3) {
            return "GROUP";
        }
        if (i == 4) {
            return "CONFIG";
        }
        if (i == 5) {
            return "ALL";
        }
        return "null";
    }
    /**
     * The fallback is parsed from str before the lookup, so a non-numeric or null str throws
     * NumberFormatException even when str2 is present. For example, ("5", {"n":2}, "n") gives 2,
     * and ("5", {}, "n") gives 5.
     */
    public static int optIntWithDefault(String str, JSONObject jSONObject, String str2) {
        return jSONObject.optInt(str2, new Integer(str).intValue());
    }
    public static String stageName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "RESOURCE_CACHE";
        }
        if (i == 3) {
            return "DATA_CACHE";
        }
        if (i == 4) {
            return "SOURCE";
        }
        if (i == 5) {
            return "ENCODE";
        }
        if (i == 6) {
            return "FINISHED";
        }
        return "null";
    }
    /**
     * Code 1 gives INITIALIZE here, the same text stageName gives for 1, so the result alone does
     * not tell which mapper produced it.
     */
    public static String runReasonName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (i == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }
    /**
     * Returns quietly only for null; any non-null Item throws ClassCastException.
     */
    public static void checkNullItem(Item item) {
        if (item != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The inflater comes from the first group's context, but inflation targets viewGroup2. When z
     * is true and viewGroup2 is non-null, the view is attached and viewGroup2 is returned;
     * otherwise the inflated view itself is returned.
     */
    public static View inflate(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return from.inflate(i, viewGroup2, z);
    }
    /**
     * Codes 1 to 10 map in order to the JSON reader token kinds; for example, 5 gives NAME and 10
     * gives END_DOCUMENT.
     */
    public static String jsonTokenName(int i) {
        if (i == 1) {
            return "BEGIN_ARRAY";
        }
        if (i == 2) {
            return "END_ARRAY";
        }
        if (i == 3) {
            return "BEGIN_OBJECT";
        }
        if (i == 4) {
            return "END_OBJECT";
        }
        if (i == 5) {
            return "NAME";
        }
        if (i == 6) {
            return "STRING";
        }
        if (i == 7) {
            return "NUMBER";
        }
        if (i == 8) {
            return "BOOLEAN";
        }
        if (i == 9) {
            return "NULL";
        }
        if (i == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    /**
     * Same rule as checkNullItem but for any Object; ClearListenersTask applies it to the first
     * listener it finds.
     */
    public static void checkNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
    public static String encodeStrategyName(int i) {
        if (i == 1) {
            return "SOURCE";
        }
        if (i == 2) {
            return "TRANSFORMED";
        }
        if (i == 3) {
            return "NONE";
        }
        return "null";
    }
    /**
     * String concatenation renders a null Boolean as "null", so a null bool never throws here.
     */
    public static void logBoolean(String str, Boolean bool) {
        UpgradeUtils.logGdtContent(str + bool);
    }

    /**
     * The map is logged through its toString output; a null map logs as "null".
     */
    public static void logMap(String str, Map map) {
        UpgradeUtils.logGdtContent(str + map);
    }



    /**
     * For example, ("cost=", 42L) gives "cost=42".
     */
    public static String concatLong(String str, long l) {
        return str + l;
    }

    /**
     * A relative path resolves against the process working directory, and an existing directory
     * also counts as present.
     */
    public static boolean fileExists(String str) {
        return new File(str).exists();
    }


}
