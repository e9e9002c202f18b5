// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsVideoPlayConfig (not served by any registry): called members only.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean showLandscape;
    private boolean videoSoundEnable = true;

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
