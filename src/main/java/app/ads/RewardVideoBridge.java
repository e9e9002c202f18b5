/*
 * Wraps a reward video ad as a mediation bridge. The constructor registers the instance with the
 * supplied Bridge, and the mediation side then drives it through call() with integer codes for
 * showing, destroying, readiness, llsid lookup and bid win or loss reports. The ad is held in
 * rewardVideoAd, and rewardListener is built with this instance. When useMainThread is set, the
 * show, destroy, readiness and llsid work is handed to AdExecutors tasks instead of running on the
 * calling thread. The blocking reads wait at most 500 ms.
 */
package app.ads;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import app.junk.ui.UiActionTask;
import app.tasks.LlsidCallable;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class RewardVideoBridge extends MediationBaseAdBridge {

    /**
     * Null both before an ad is assigned and after a direct onDestroy. hasDestroyed and
     * isReadyStatus treat null as destroyed and as not ready.
     */
    public KsRewardVideoAd rewardVideoAd;

    public final RewardListener rewardListener = new RewardListener(this);

    public final KsRewardLoader loader;
    public final MediationAdSlotValueSet slotValueSet;
    public final Bridge bridge;
    /**
     * Copied at construction, so a later change to the loader's flag does not affect an existing
     * bridge.
     */
    public final boolean useMainThread;

    public RewardVideoBridge(KsRewardLoader loader, MediationAdSlotValueSet slotValueSet, Bridge bridge, boolean useMainThread) {
        super(slotValueSet, bridge);
        this.loader = loader;
        this.slotValueSet = slotValueSet;
        this.bridge = bridge;
        this.useMainThread = useMainThread;
        // Registers this bridge with the given Bridge under call code 8128, passing itself under
        // value key 8035. At this point rewardVideoAd is still null.
        ValueSet valueSet = MediationValueSetBuilder.create()
                .add(8035, this)
                .build();
        bridge.call(8128, valueSet, Void.class);
    }

    /**
     * Does nothing while rewardVideoAd is null. Sound follows the slot's mute flag and stays on
     * when there is no slot. For example, isMuted() true gives videoSoundEnable(false).
     */
    public final void showAd(Activity activity) {
        if (rewardVideoAd != null) {
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            boolean mute = false;
            MediationAdSlotValueSet d = slotValueSet;
            if (d != null) {
                mute = d.isMuted();
            }
            // Only orientation value 2 sets landscape. Any other value, or a missing slot, keeps
            // the builder default.
            if (d != null && d.getOrientation() == 2) {
                builder.showLandscape(true);
            }
            builder.videoSoundEnable(!mute);
            rewardVideoAd.showRewardVideoAd(activity, builder.build());
        }
    }

    @Override
    public final Object call(int type, ValueSet valueSet, Class returnType) {
        final boolean useMainThread = this.useMainThread;
        if (type == 8113) {
            final Activity activity = valueSet.objectValue(20033, Activity.class);
            if (activity != null) {
                // With useMainThread, the show is posted as a UiActionTask and call returns at
                // once. Otherwise the ad is shown on the calling thread. A missing Activity skips
                // showing.
                if (useMainThread) {
                    AdExecutors.post(new UiActionTask(22, this, activity));
                } else showAd(activity);
            }

        } else if (type == 8109) {
            onDestroy();
        } else if (type == 8120) {
            return hasDestroyed();
        } else if (type == 8121) {
            return isReadyStatus();
        } else if (type == 8147) {
            String llsid = null;
            if (useMainThread) {
                // The lookup runs as an LlsidCallable via AdExecutors, and the caller blocks for
                // up to 500 ms. A timeout or failure is printed and leaves llsid null.
                final Future submit = AdExecutors.submit(new LlsidCallable(12, this));
                try {
                    llsid = (String) submit.get(500, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Reads the "llsid" media extra entry directly. No ad, no entry or any exception
                // gives null.
                try {
                    BaseKSAd kAd = rewardVideoAd;
                    if (kAd != null) {
                        Map<String, Object> extraInfo = kAd.getMediaExtraInfo();
                        Object llsidObj = extraInfo.get("llsid");
                        if (llsidObj != null) {
                            llsid = llsidObj.toString();
                        }
                    }
                } catch (Throwable ignore) {
                }
            }
            return llsid;
        } else if (type == 8142) {
            // Win prices are passed on only when BidUtils.isBidWinAvailable accepts the current ad
            // and a non-null map sits under key 8006.
            if (BidUtils.isBidWinAvailable(rewardVideoAd)) {
                Map<String, Object> map = valueSet.objectValue(8006, Map.class);
                MediationApiLog.i("-------ks_bid_win --------- map = " + map);
                if (map != null) {
                    // Both prices come from the same map. For example, a map that yields win 300
                    // and lose 200 results in setBidEcpm(300, 200).
                    final long bidEcpm = BidUtils.getWinEcpm(map);
                    final long loseBidEcpm = BidUtils.getLoseEcpm(map);
                    MediationApiLog.i("-------ks_bid_win --------- bidEcpm = " + bidEcpm + " loseBidEcpm = " + loseBidEcpm);
                    final KsRewardVideoAd rewardVideoAd = this.rewardVideoAd;
                    if (rewardVideoAd != null) {
                        rewardVideoAd.setBidEcpm(bidEcpm, loseBidEcpm);
                    }
                }
            }
        } else if (type == 8144) {
            if (BidUtils.isBidLoseAvailable(rewardVideoAd)) {
                final Map<String, Object> map = valueSet.objectValue(8006, Map.class);
                MediationApiLog.i("-------ks_bid_lose --------- map = " + map);
                if (map != null) {
                    // Failure code, price, network type and network name all come from the key
                    // 8006 map. The price is reported as the winning ecpm of the exposure failure
                    // reason.
                    final int code = BidUtils.getFailureCode(map);
                    final int bidEcpm = BidUtils.getBidEcpm(map);
                    final int adnType = BidUtils.getAdnType(map);
                    final String adnName = BidUtils.getAdnName(map);
                    MediationApiLog.i("-------ks_bid_lose --------- bidEcpm = " + bidEcpm + " failureCode = " + code);
                    final KsRewardVideoAd rewardVideoAd = this.rewardVideoAd;
                    if (rewardVideoAd != null) {
                        final AdExposureFailedReason reason = new AdExposureFailedReason();
                        reason.setWinEcpm(bidEcpm);
                        reason.setAdnType(adnType);
                        reason.setAdnName(adnName);
                        rewardVideoAd.reportAdExposureFailed(code, reason);
                    }
                }
            }
        }
        // Branches that don't return earlier end here with what MediationValueUtil.checkClassType
        // gives for the requested return type.
        return MediationValueUtil.checkClassType(returnType);
    }

    @Override
    public final boolean hasDestroyed() {
        // True whenever no ad is held, including before one is assigned.
        return rewardVideoAd == null;
    }

    @Override
    public final MediationConstant.AdIsReadyStatus isReadyStatus() {
        if (useMainThread) {
            // The check runs as a KsRewardReadyCallable with a 500 ms wait. A null result, a
            // timeout or any exception all give AD_IS_NOT_READY.
            final Future submit = AdExecutors.submit(new KsRewardReadyCallable(this));
            try {
                final MediationConstant.AdIsReadyStatus status = (MediationConstant.AdIsReadyStatus) submit.get(500, TimeUnit.MILLISECONDS);
                return status != null ? status : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } else {
            KsRewardVideoAd rewardVideoAd = this.rewardVideoAd;
            // Ready only if an ad is held and the SDK reports it enabled.
            return (rewardVideoAd != null && rewardVideoAd.isAdEnable()) ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public final void onDestroy() {
        if (useMainThread) {
            // With useMainThread, teardown is posted as an ActionRunnable and the field is not
            // cleared here.
            AdExecutors.post(new ActionRunnable(5, this));
        } else {
            KsRewardVideoAd rewardVideoAd = this.rewardVideoAd;
            if (rewardVideoAd != null) {
                // Detaches the interaction listener before dropping the ad, so the ad no longer
                // holds this bridge's listener.
                rewardVideoAd.setRewardAdInteractionListener(null);
                this.rewardVideoAd = null;
            }
        }
    }

    @Override
    public final ValueSet values() {
        // Always returns null.
        return null;
    }

}
