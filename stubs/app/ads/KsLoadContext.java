// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class KsLoadContext {
    public MediationAdLoaderImpl loader;
    public Context context;
    public MediationAdSlotValueSet slotValueSet;
    public boolean callOnMainThread;
}
