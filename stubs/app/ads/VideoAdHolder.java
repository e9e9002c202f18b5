// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import com.kwad.sdk.api.KsNativeAd;

public class VideoAdHolder {
    public KsNativeAd ad;
}
