// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsSplashScreenAd (not served by any registry): called members only.
package com.kwad.sdk.api;

public interface KsSplashScreenAd extends BaseKSAd {
    boolean isAdEnable();
}
