// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsFullScreenVideoAd (not served by any registry): called members only.
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd extends BaseKSAd {
    boolean isAdEnable();
}
