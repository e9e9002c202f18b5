/*
 * Relays a feed ad's render result to the wrapper's loader. A failure passes its code and message
 * to notifyAdFailed. Success reports the wrapper and its mGMAd to notifyAdSuccess and does not
 * pass on the rendered View.
 */
package app.ads;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedRenderListener implements KsFeedAd.AdRenderListener {
    public final FeedAdWrapper wrapper;

    public FeedRenderListener(FeedAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onAdRenderFailed(int i, String s) {
        wrapper.feedLoader.adLoader.notifyAdFailed(i, s);
    }

    @Override
    public final void onAdRenderSuccess(View view) {
        final FeedAdWrapper feedAdWrapper = wrapper;
        feedAdWrapper.feedLoader.adLoader.notifyAdSuccess(feedAdWrapper, feedAdWrapper.mGMAd);
    }
}
