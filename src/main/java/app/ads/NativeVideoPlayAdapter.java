/*
 * Relays the start, completion and error of native ad video playback to the wrapped NativeAdapter;
 * pause, resume and ready events are dropped.
 */
package app.ads;

import com.kwad.sdk.api.KsNativeAd;

public final class NativeVideoPlayAdapter implements KsNativeAd.VideoPlayListener {
    public final NativeAdapter adapter;

    public NativeVideoPlayAdapter(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onVideoPlayStart() {
        adapter.notifyOnVideoStart();
    }

    @Override
    public void onVideoPlayPause() {

    }

    @Override
    public void onVideoPlayResume() {

    }

    @Override
    public void onVideoPlayComplete() {
        adapter.notifyOnVideoComplete();
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
        adapter.notifyOnVideoError(what, "Android MediaPlay Error Code :" + extra);
    }

    @Override
    public void onVideoPlayReady() {

    }
}
