// Stand-in for the GroMore bridge's com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl (not served by any registry):
// the mediation side that hears load results; with no mediation present it drops them.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.List;

public class MediationAdLoaderImpl {
    private static final Bridge NO_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int id, ValueSet values, Class<T> returnType) {
            return null;
        }

        @Override
        public ValueSet values() {
            return null;
        }
    };
    private String adnId;

    public String getAdnId() {
        return adnId;
    }

    public Bridge getGMBridge() {
        return NO_BRIDGE;
    }

    public boolean isClientBidding() {
        return false;
    }

    public boolean isMultiBidding() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    public void notifyAdFailed(int code, String msg) {
    }

    public void notifyAdSuccess(List<Bridge> ads) {
    }

    public void notifyAdSuccess(Object ad, Object caller) {
    }
}
