// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import java.util.Map;

public final class BidUtils {
    private BidUtils() {
    }

    public static boolean isBidWinAvailable(Object ad) {
        return ad != null;
    }

    public static boolean isBidLoseAvailable(Object ad) {
        return ad != null;
    }

    public static long getWinEcpm(Map map) {
        return (long) number(map, "win_ecpm");
    }

    public static long getLoseEcpm(Map map) {
        return (long) number(map, "lose_ecpm");
    }

    public static int getFailureCode(Map map) {
        return (int) number(map, "failure_code");
    }

    public static int getBidEcpm(Map map) {
        return (int) number(map, "bid_ecpm");
    }

    public static int getAdnType(Map map) {
        return (int) number(map, "adn_type");
    }

    public static String getAdnName(Map map) {
        Object value = map.get("adn_name");
        return value != null ? value.toString() : "";
    }

    private static double number(Map map, String key) {
        try {
            return Double.parseDouble(String.valueOf(map.get(key)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
