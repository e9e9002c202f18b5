// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** The express feed load listener of one KsAdLoader. */
public class KsConfigFeedListener implements KsLoadManager.FeedAdListener {
    public final KsNativeLoader loader;

    public KsConfigFeedListener(Context context, KsAdLoader owner, KsNativeLoader loader, MediationAdSlotValueSet slotValueSet) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        loader.notifyAdFailed(code, msg);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        if (list == null || list.isEmpty()) {
            loader.notifyAdFailed(80001, "load成功，list为空");
        }
    }
}
