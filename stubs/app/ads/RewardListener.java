// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import com.kwad.sdk.api.KsLoadManager;

/** The reward video load listener of one RewardVideoBridge. */
public class RewardListener implements KsLoadManager.RewardVideoAdListener {
    public final RewardVideoBridge bridge;

    public RewardListener(RewardVideoBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onError(int code, String msg) {
        bridge.loader.notifyAdFailed(code, msg);
    }
}
