// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry):
// reads the llsid extra of a bridge's reward video ad.
package app.tasks;

import app.ads.RewardVideoBridge;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.concurrent.Callable;

public class LlsidCallable implements Callable {
    public final int kind;
    public final RewardVideoBridge bridge;

    public LlsidCallable(int kind, RewardVideoBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public Object call() {
        KsRewardVideoAd ad = bridge.rewardVideoAd;
        Object llsid = ad != null && ad.getMediaExtraInfo() != null ? ad.getMediaExtraInfo().get("llsid") : null;
        return llsid != null ? llsid.toString() : null;
    }
}
