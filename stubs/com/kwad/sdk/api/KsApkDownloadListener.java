// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsApkDownloadListener (not served by any registry).
package com.kwad.sdk.api;

public interface KsApkDownloadListener {
    void onIdle();

    void onProgressUpdate(int progress);

    void onDownloadStarted();

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();

    void onPaused(int progress);
}
