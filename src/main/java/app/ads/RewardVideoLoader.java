/*
 * Starts a reward video request for a mediation slot. It parses the slot's ADN id as a position id
 * and attaches the user id and the slot's "ks" extra as reward callback data. It then creates a
 * RewardVideoBridge whose rewardListener is handed to the load call. useMainThread must be set
 * before loadRewardVideo for the bridge to get it.
 */
package app.ads;

import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.util.HashMap;
import java.util.Map;

public final class RewardVideoLoader {
    public final KsRewardLoader loader;
    public boolean useMainThread;

    public RewardVideoLoader(KsRewardLoader loader) {
        this.loader = loader;
    }

    public final void loadRewardVideo(final MediationAdSlotValueSet d) {
        final KsRewardLoader loader = this.loader;
        long posId;
        try {
            // A non-numeric id such as "abc" throws and is reported as failure 80001 before any
            // scene or bridge exists. "123" becomes position 123.
            posId = Long.valueOf(d.getADNId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        final KsScene.Builder builder = new KsScene.Builder(posId);
        final HashMap<String, String> hashMap = new HashMap<>();
        final String userId = d.getUserId();
        if (userId != null) {
            hashMap.put("thirdUserId", userId);
        }
        final Map<String, Object> valueSetMap = d.getExtraObject();
        if (valueSetMap != null) {
            final Object ksExtra = valueSetMap.get("ks");
            if (ksExtra != null) hashMap.put("extraData", String.valueOf(ksExtra));
        }
        // Callback data is attached only when thirdUserId or extraData was added.
        if (hashMap.size() > 0) {
            builder.rewardCallbackExtraData(hashMap);
        }
        final KsScene ksScene = builder.build();
        final RewardVideoBridge bridge = new RewardVideoBridge(loader, d, loader.getGMBridge(), useMainThread);
        // Without a load manager, no request is made.
        if (KsAdSDK.getLoadManager() != null) {
            KsAdSDK.getLoadManager().loadRewardVideoAd(ksScene, bridge.rewardListener);
        }
    }
}
