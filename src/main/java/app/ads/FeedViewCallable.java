/*
 * Wraps one of two reads of the wrapper's feed ad as a Callable, chosen by the type given at
 * construction. Type 0 returns the ad's feed View, built against the Context held by the loader's
 * contextRef. Any other type returns the ad's "llsid" media extra entry as a string.
 */
package app.ads;

import android.content.Context;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsFeedAd;

import java.util.Map;
import java.util.concurrent.Callable;

public final class FeedViewCallable implements Callable {
    public final FeedAdWrapper wrapper;
    public final int type;

    public FeedViewCallable(FeedAdWrapper that, int type) {
        this.type = type;
        this.wrapper = that;
    }

    @Override
    public final Object call() {
        switch (type) {
            default:
                FeedAdWrapper feedAdWrapper = wrapper;
                String llsid = null;
                try {
                    BaseKSAd ksFeedAd = feedAdWrapper.feedAd;
                    if (ksFeedAd != null) {
                        Map<String, Object> extraInfo = ksFeedAd.getMediaExtraInfo();
                        Object llsidObj = extraInfo.get("llsid");
                        if (llsidObj != null) {
                            llsid = llsidObj.toString();
                        }
                    }
                } catch (Throwable ignore) {
                }
                // Null when there is no ad or no "llsid" entry, or when any step throws, because
                // the catch swallows every Throwable.
                return llsid;

            case 0:
                KsFeedAd ksFeedAd = wrapper.feedAd;
                if (ksFeedAd != null) {
                    // If contextRef yields no Context, no view is built and the call returns null.
                    // A missing ad gives the same null result.
                    Context context = (Context) wrapper.feedLoader.contextRef.get();
                    if (context != null) {
                        return ksFeedAd.getFeedView(context);
                    }
                }
                return null;
        }
    }
}
