/*
 * Callback that receives a text message and three result lists.
 */
package app.callback;

import java.util.ArrayList;

public interface UpgradeCallback {
    void onMessage(String string);

    void onResults(ArrayList first, ArrayList second, ArrayList third);
}
