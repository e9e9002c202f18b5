/*
 * Answers one query about the adapter's native ad through Callable.call, with the query fixed by
 * the mode at construction. Modes 0 and 1 return an Integer from getVideoDimension, and every
 * other mode returns a String from getVideoUrl, so callers must cast the result to match the mode
 * they chose.
 */
package app.ads;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

public final class MediaInfoCallable implements Callable {
    // 0: video width, 1: video height, 2: video URL, otherwise: llsid
    public final int mode;
    public final NativeAdapter adapter;

    public MediaInfoCallable(NativeAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    public Integer getVideoDimension() {
        int dimension = 0;
        KsNativeAd ad = adapter.nativeAd;
        // A missing ad gives 0 for either dimension.
        switch (mode) {
            case 0:
                dimension = ad == null ? 0 : ad.getVideoWidth();
                break;
            default:
                dimension = ad == null ? 0 : ad.getVideoHeight();
                break;
        }
        return dimension;
    }

    @Override
    public Object call() {
        switch (mode) {
            case 0:
                return getVideoDimension();
            case 1:
                return getVideoDimension();
            case 2:
                return getVideoUrl();
        }
        return getVideoUrl();
    }


    private String getVideoUrl() {
        String url = "";
        switch (mode) {
            // The URL is returned only when the adapter uses custom video and has an ad; otherwise
            // the result is the empty string.
            case 2:
                if (adapter.isUseCustomVideo()) {
                    KsNativeAd ad = adapter.nativeAd;
                    if (ad != null)
                        url = ad.getVideoUrl();
                }
                return url;
        }
        // A missing ad or key, or any throwable while reading the extra info, yields null.
        String llsid = null;
        try {
            BaseKSAd ad = adapter.nativeAd;
            if (ad != null) {
                Object obj = ad.getMediaExtraInfo().get("llsid");
                if (obj != null) {
                    llsid = obj.toString();
                }
            }
        } catch (Throwable throwable) {
        }

        return llsid;
    }
}
