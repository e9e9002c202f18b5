/*
 * Serves one of two roles, picked by switchKey. With key 0 it wraps a native ad: call forwards
 * code 8165 to reportVideoStart and code 8168 to reportVideoFinish, and these pass play start and
 * end on to the ad. With any other key it wraps an AdError: code 40005 returns the error code and
 * code 40006 returns the message, falling back to 0 or an empty string when the error is null. The
 * other video callbacks do nothing, and unknown codes return null.
 */
package app.ads;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.comm.util.AdError;

public final class VideoEventReporter implements Bridge, IMediationCustomizeVideo {
    /**
     * Fixed at construction. It decides both which payload type is expected and which codes call
     * answers.
     */
    public final int switchKey;
    // Either the KsNativeAd (switchKey 0) or the AdError (any other switchKey)
    public final Object payload;

    public VideoEventReporter(int i, Object obj) {
        this.switchKey = i;
        this.payload = obj;
    }

    @Override
    public final Object call(int code, ValueSet values, Class returnType) {
        VideoEventReporter obj;
        switch (this.switchKey) {
            case 0:
                obj = this;
                if (code == 8165) {
                    obj.reportVideoStart();
                } else if (code == 8168) {
                    obj.reportVideoFinish();
                }
                return null;
            default:
                int errorCode;
                obj = this;
                Object valueToReturn = obj.payload;
                // For example, an AdError with code 5004 yields 5004 here, and a null payload
                // yields 0.
                if (code == 40005) {
                    AdError error = ((AdError) valueToReturn);
                    errorCode = 0;
                    return error != null ? error.getErrorCode() : errorCode;
                }
                errorCode = 40006;
                if (code == errorCode) {
                    AdError error = ((AdError) valueToReturn);
                    CharSequence charSequence = "";
                    return error != null ? error.getErrorMsg() : charSequence;
                }
                return null;
        }
    }

    @Override
    public final String getVideoUrl() {
        return null;
    }

    @Override
    public final void reportVideoAutoStart() {}

    @Override
    public final void reportVideoBreak(long position) {}

    @Override
    public final void reportVideoContinue(long position) {}

    @Override
    public final void reportVideoError(long position, int what, int extra) {}

    @Override
    public final void reportVideoFinish() {
        // The cast assumes switchKey 0. With an AdError payload it would throw ClassCastException.
        KsNativeAd nativeAd = (KsNativeAd) this.payload;
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public final void reportVideoPause(long position) {}

    @Override
    public final void reportVideoStart() {
        KsNativeAd nativeAd = (KsNativeAd) this.payload;
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public final void reportVideoStartError(int what, int extra) {}

    @Override
    public final ValueSet values() {
        return null;
    }
}
