// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import com.kwad.sdk.api.KsFeedAd;

import java.lang.ref.WeakReference;

public class KsFeedAdHolder {
    public KsFeedAd feedAd;
    public WeakReference contextRef;

    public void handleLoaded() {
    }
}
