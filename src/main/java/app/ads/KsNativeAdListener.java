/*
 * Receives native ad load results for a KsLoadContext and reports the first non-null ad, wrapped
 * in a KsNativeBridge, to the context's loader directly on the callback's thread; unlike
 * KsFeedAdListener it never checks callOnMainThread or posts anything.
 */
package app.ads;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Iterator;
import java.util.List;

public final class KsNativeAdListener implements KsLoadManager.NativeAdListener {
    public final KsLoadContext owner;

    public KsNativeAdListener(KsLoadContext ksLoadContext) {
        this.owner = ksLoadContext;
    }

    @Override
    public void onError(int i, String str) {
        this.owner.loader.notifyAdFailed(i, str);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {
        KsLoadContext ksLoadContext = this.owner;
        // A null or empty list reports failure 80001; a list holding only null entries reports
        // nothing at all.
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                KsNativeAd ksNativeAd = (KsNativeAd) it.next();
                if (ksNativeAd != null) {
                    ksLoadContext.loader.notifyAdSuccess(new KsNativeBridge(ksLoadContext, ksNativeAd, ksLoadContext.context, ksLoadContext.slotValueSet), ksLoadContext.slotValueSet);
                    // only the first loaded ad is used
                    break;
                }
            }
        } else {
            ksLoadContext.loader.notifyAdFailed(80001, "load成功，list为空");
        }
    }
}
