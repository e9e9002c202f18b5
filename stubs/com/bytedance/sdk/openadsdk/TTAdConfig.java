// Stand-in for the Pangle/CSJ SDK's com.bytedance.sdk.openadsdk.TTAdConfig (not served by any registry): values are kept, never used.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useMediation(boolean use) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
