/*
 * Forwards feed ad click, show and dislike events to the owning KsFeedBridge's mGMAd Caller as
 * codes 1009, 1008 and 1014, each with a null argument and a Void result; nothing is sent while
 * mGMAd is null, and the download tip dialog events are ignored.
 */
package app.ads;

import com.bykv.vk.openvk.api.proto.Caller;
import com.kwad.sdk.api.KsFeedAd;

public final class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {
    public final KsFeedBridge owner;

    public KsFeedInteractionListener(KsFeedBridge ksFeedBridge) {
        this.owner = ksFeedBridge;
    }

    @Override
    public void onAdClicked() {
        Caller mGMAd = this.owner.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1009, null, Void.class);
        }
    }

    @Override
    public void onAdShow() {
        Caller mGMAd = this.owner.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public void onDislikeClicked() {
        Caller mGMAd = this.owner.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1014, null, Void.class);
        }
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }
}
