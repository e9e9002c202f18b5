// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsNativeAd (not served by any registry): called members only.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;

public interface KsNativeAd extends BaseKSAd {
    int getVideoWidth();

    int getVideoHeight();

    String getVideoUrl();

    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();

    interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayReady();
    }
}
