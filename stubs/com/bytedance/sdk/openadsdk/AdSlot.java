// Stand-in for the Pangle/CSJ SDK's com.bytedance.sdk.openadsdk.AdSlot (not served by any registry): called members only.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;
    private int orientation;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
