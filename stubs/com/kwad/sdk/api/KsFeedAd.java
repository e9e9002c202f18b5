// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsFeedAd (not served by any registry): called members only.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd extends BaseKSAd {
    View getFeedView(Context context);

    interface AdRenderListener {
        void onAdRenderFailed(int code, String msg);

        void onAdRenderSuccess(View view);
    }

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
