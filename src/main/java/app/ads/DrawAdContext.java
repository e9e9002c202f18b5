/*
 * Pairs a draw-ad loader adapter with a LoaderHelper built from the given context, slot and sound
 * flag, and passes this object to the helper as its owner.
 */
package app.ads;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class DrawAdContext {
    public final KsDrawLoader loader;
    public final LoaderHelper loaderHelper;

    public DrawAdContext(Context context, KsDrawLoader adapter, MediationAdSlotValueSet slot, boolean fixSound) {
        this.loader = adapter;
        this.loaderHelper = new LoaderHelper(this, context, slot, fixSound);
    }
}
