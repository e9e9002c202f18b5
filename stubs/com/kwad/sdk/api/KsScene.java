// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsScene (not served by any registry): called members only.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private long posId;
    private int adNum = 1;
    private int width;
    private int height;
    private Map<String, String> rewardCallbackExtraData;

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder height(int height) {
            scene.height = height;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            scene.rewardCallbackExtraData = data;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
