// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsLoadManager;

/** The Kuaishou full-screen video load of one FullVideoLoader. */
public class NativeAdLoader {
    public final FullVideoLoader fullVideoLoader;
    public final KsLoadManager.FullScreenVideoAdListener loadListener;

    public NativeAdLoader(FullVideoLoader fullVideoLoader, MediationAdSlotValueSet slotValueSet, Bridge bridge) {
        this.fullVideoLoader = fullVideoLoader;
        this.loadListener = (code, msg) -> fullVideoLoader.loader.notifyAdFailed(code, msg);
    }

    public void showAd(Activity activity) {
    }
}
