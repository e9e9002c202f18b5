/*
 * Forwards a native ad's show and click events to the wrapper's mGMAd caller as call codes 1008
 * and 1009, with no values. The download-tips callbacks do nothing.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Caller;
import com.kwad.sdk.api.KsNativeAd;

public final class NativeInteractionListener implements KsNativeAd.AdInteractionListener {

    public final NativeAdWrapper wrapper;

    public NativeInteractionListener(NativeAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override public final void onDownloadTipsDialogDismiss() {}
    @Override public final void onDownloadTipsDialogShow() {}
    @Override public final boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        // Always returns false, whatever listener is passed in.
        return false;
    }
    @Override public final void onAdShow(KsNativeAd ksNativeAd) {
        // mGMAd is read into a local once, so the null check and the call use the same reference.
        // While mGMAd is unset, the event is dropped.
        final Caller mGMAd = wrapper.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1008, null, Void.class);
        }
    }
    @Override public final void onAdClicked(View view, KsNativeAd ksNativeAd) {
        final Caller mGMAd = wrapper.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1009, null, Void.class);
        }
    }
}
