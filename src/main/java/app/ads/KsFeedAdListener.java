/*
 * Receives feed ad load results for a KsLoadContext and wraps the first non-null ad in a
 * KsFeedBridge. Its handleLoaded runs either right away or later through UiThread.post of an
 * ActionRunnable with code 1, depending on the context's callOnMainThread flag.
 */
package app.ads;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.Iterator;
import java.util.List;

public final class KsFeedAdListener implements KsLoadManager.FeedAdListener {
    public final KsLoadContext owner;

    public KsFeedAdListener(KsLoadContext ksLoadContext) {
        this.owner = ksLoadContext;
    }

    @Override
    public void onError(int i, String str) {
        this.owner.loader.notifyAdFailed(i, str);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        KsLoadContext ksLoadContext = this.owner;
        // A null or empty list reports failure 80001; a non-empty list whose entries are all null
        // reports neither success nor failure.
        if (list != null && !list.isEmpty()) {
            KsFeedBridge ksFeedBridge = null;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                KsFeedAd ksFeedAd = (KsFeedAd) it.next();
                if (ksFeedAd != null) {
                    ksFeedBridge = new KsFeedBridge(ksLoadContext, ksFeedAd, ksLoadContext.context, ksLoadContext.slotValueSet);
                    if (ksLoadContext.callOnMainThread) {
                        UiThread.post(new ActionRunnable(1, ksFeedBridge));

                    } else {
                        ksFeedBridge.handleLoaded();
                    }
                    // only the first loaded ad is used
                    break;
                }
            }
        } else {
            ksLoadContext.loader.notifyAdFailed(80001, "load成功，list为空");
        }
    }
}
