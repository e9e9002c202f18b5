/*
 * Runs one of two lookups on a KsFeedAdHolder's feed ad: type 0 builds the ad's feed view, and any
 * other type reads the "llsid" media extra as a string. Either lookup returns null when the ad or
 * the needed value is absent.
 */
package app.ads;

import android.content.Context;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsFeedAd;

import java.util.concurrent.Callable;

public final class KsFeedViewCallable implements Callable {
    public final int type;
    public final KsFeedAdHolder owner;

    public KsFeedViewCallable(KsFeedAdHolder owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public Object call() {
        Object result = null;
        switch (this.type) {
            case 0:
                KsFeedAd ksFeedAd = this.owner.feedAd;
                if (ksFeedAd != null) {
                    // If contextRef.get() returns null, no view is built and the result stays
                    // null.
                    Context context = (Context)this.owner.contextRef.get();
                    if (context != null) {
                        result = ksFeedAd.getFeedView(context);
                    }
                }

                return result;
            default:
                // Any Throwable while reading the media extra info is swallowed, leaving the
                // result null.
                try {
                    BaseKSAd knModelBase = this.owner.feedAd;
                    if (knModelBase != null) {
                        Object llsid = knModelBase.getMediaExtraInfo().get("llsid");
                        if (llsid != null) {
                            result = llsid.toString();
                        }
                    }
                } catch (Throwable ignored) {
                }
                return result;
        }
    }
}
