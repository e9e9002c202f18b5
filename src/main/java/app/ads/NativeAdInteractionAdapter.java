/*
 * Relays native ad click and show events to the wrapped NativeAdapter. The download-tips dialog
 * callbacks do nothing, and handleDownloadDialog returns false without using the given click
 * listener.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public final class NativeAdInteractionAdapter implements KsNativeAd.AdInteractionListener {
    public final NativeAdapter adapter;

    public NativeAdInteractionAdapter(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        return false;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ad) {
        adapter.notifyOnClickAd();
    }

    @Override
    public void onAdShow(KsNativeAd ad) {
        adapter.notifyOnShowAd();
    }

}
