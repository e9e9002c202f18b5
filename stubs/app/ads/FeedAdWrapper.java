// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.kwad.sdk.api.KsFeedAd;

import java.lang.ref.WeakReference;

public class FeedAdWrapper {
    public FeedLoader feedLoader;
    public Caller mGMAd;
    public KsFeedAd feedAd;

    public static class FeedLoader {
        public MediationAdLoaderImpl adLoader;
        public WeakReference contextRef;
    }
}
