// Stand-in for a GroMore mediation adapter loader the tree names but lacks (not served by any registry): called members only; no ad is ever loaded.
package adsdk;

import android.content.Context;

public class AdStatsReporter {
    private AdStatsReporter() {
    }

    /** Records nothing: there is no ad statistics backend. */
    public static void report(Context context, String caller) {
    }
}
