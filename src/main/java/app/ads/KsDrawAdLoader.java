/*
 * Starts a draw-ad request. It parses the slot's network id as a long, builds a scene from the
 * slot's height, width and ad count, and hands the request to the SDK load manager. A
 * DrawAdContext's helper is passed to the load manager as the listener. A bad id or a missing load
 * manager is reported to the adapter as error 80001.
 */
package app.ads;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public final class KsDrawAdLoader {
    /**
     * Copied into each DrawAdContext that loadAd builds as its sound flag; it defaults to false.
     */
    public boolean muted;
    public final KsDrawLoader loader;

    public KsDrawAdLoader(KsDrawLoader adapter) {
        this.loader = adapter;
    }

    public final void loadAd(Context context, MediationAdSlotValueSet slot) {
        KsDrawLoader adapter = this.loader;
        long placementId;
        try {
            // Long.valueOf throws on a null or non-numeric id such as "abc", which ends the load
            // with error 80001 before any scene is built.
            placementId = Long.valueOf(slot.getADNId());
        } catch (Exception e) {
            adapter.notifyAdFailed(80001, "代码位ID不合法");
            return;
        }
        KsScene.Builder sceneBuilder = new KsScene.Builder(placementId);
        sceneBuilder.height(slot.getHeight());
        sceneBuilder.width(slot.getWidth());
        sceneBuilder.adNum(slot.getAdCount());
        KsScene scene = sceneBuilder.build();
        // A new context is built for each load, so a change to muted only affects later loads.
        DrawAdContext context1 = new DrawAdContext(context, adapter, slot, muted);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {
            loadManager.loadDrawAd(scene, context1.loaderHelper);
        } else if (adapter != null) {
            adapter.notifyAdFailed(80001, "loadManager is null can not load ads");
        }
    }
}
