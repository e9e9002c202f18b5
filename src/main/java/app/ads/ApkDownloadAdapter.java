/*
 * Forwards app-download progress and state callbacks from the ad SDK's download listener to the
 * wrapped NativeAdapter, one notify call per event. The listener supplies no byte counts, URLs or
 * file names, so those arguments are passed as -1L or null.
 */
package app.ads;

import com.kwad.sdk.api.KsApkDownloadListener;

public final class ApkDownloadAdapter implements KsApkDownloadListener{
    public final NativeAdapter adapter;

    public ApkDownloadAdapter(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgressUpdate(int percent) {
        adapter.notifyOnProgressUpdate(-1L, -1L, percent, 2);
    }

    @Override
    public void onIdle() {
        adapter.notifyOnIdel();
    }

    @Override
    public void onDownloadStarted() {
        adapter.notifyOnDownloadStarted();
    }

    @Override
    public void onDownloadFinished() {
        adapter.notifyOnDownloadFinished(-1L, null, null);
    }

    @Override
    public void onDownloadFailed() {
        adapter.notifyOnDownloadFailed(-1L, -1L, null, null);
    }

    @Override
    public void onInstalled() {
        adapter.notifyOnInstalled(null, null);
    }

    @Override
    public void onPaused(int i) {
        adapter.notifyOnDownloadPause(-1L, -1L, null, null);
    }
}
