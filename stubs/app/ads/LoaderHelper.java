// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsLoadManager;

/** The Kuaishou draw-ad load listener of one DrawAdContext. */
public class LoaderHelper implements KsLoadManager.DrawAdListener {
    public final DrawAdContext drawAdContext;

    public LoaderHelper(DrawAdContext drawAdContext, Context context, MediationAdSlotValueSet slotValueSet, boolean fixSound) {
        this.drawAdContext = drawAdContext;
    }

    @Override
    public void onError(int code, String msg) {
        drawAdContext.loader.notifyAdFailed(code, msg);
    }
}
