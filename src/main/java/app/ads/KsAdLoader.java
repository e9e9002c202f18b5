/*
 * Builds a KsScene from a mediation slot and starts the load: the slot's ADN id becomes the scene
 * id, the width comes from the slot or the screen, and the express flag picks a config feed load
 * or a native load, each with a listener that reports back to loader.
 */
package app.ads;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public final class KsAdLoader {
    /**
     * Read by KsNativeLoadListener and passed to each KsNativeAdBridge it builds; nothing in this
     * class sets it.
     */
    public boolean loading;

    public void loadAd(Context context, MediationAdSlotValueSet slotValueSet, KsNativeLoader loader) {
        long nid;
        try {
            // A non-numeric ADN id reports failure code 80001 and returns before any request is
            // made.
            nid = Long.valueOf(slotValueSet.getADNId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        KsScene adScene = new KsScene.Builder(nid).adNum(slotValueSet.getAdCount()).build();

        if (context != null) {
            // Width precedence is the explicit slot width in pixels, else the express width in dp
            // converted with rounding (360 at density 3.0 gives 360 × 3.0 + 0.5 = 1080.5,
            // truncated to 1080), else the screen width.
            int width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            if (slotValueSet.getWidth() != 0) {
                width = slotValueSet.getWidth();
            } else if (slotValueSet.getExpressWidth() != 0.0F) {
                float density = context.getResources().getDisplayMetrics().density;
                width = (int)(slotValueSet.getExpressWidth() * density + 0.5F);
            }
            adScene = new KsScene.Builder(nid).width(width).adNum(slotValueSet.getAdCount()).build();
        }
        if (slotValueSet.isExpress()) {
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            // If getLoadManager returns null, no request is made and loader receives no callback.
            if (loadManager != null) {
                loadManager.loadConfigFeedAd(adScene, new KsConfigFeedListener(context, this, loader, slotValueSet));
            }
        } else {
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            if (loadManager != null) {
                loadManager.loadNativeAd(adScene, new KsNativeLoadListener(context, this, loader, slotValueSet));
            }
        }

    }
}
