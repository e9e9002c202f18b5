// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.BaseKSAd (not served by any registry): called members only.
package com.kwad.sdk.api;

import java.util.Map;

public interface BaseKSAd {
    Map<String, Object> getMediaExtraInfo();
}
