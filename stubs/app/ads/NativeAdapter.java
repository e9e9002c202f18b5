// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public abstract class NativeAdapter implements Bridge {
    public KsNativeAd nativeAd;

    public boolean isUseCustomVideo() {
        return false;
    }

    public void registerViews(Activity activity, ViewGroup container, List views, List clickViews, Bridge viewBinder) {
    }

    public void notifyOnProgressUpdate(long total, long current, int percent, int status) {
    }

    public void notifyOnIdel() {
    }

    public void notifyOnDownloadStarted() {
    }

    public void notifyOnDownloadFinished(long total, String fileName, String appName) {
    }

    public void notifyOnDownloadFailed(long total, long current, String fileName, String appName) {
    }

    public void notifyOnInstalled(String fileName, String appName) {
    }

    public void notifyOnDownloadPause(long total, long current, String fileName, String appName) {
    }

    public void notifyOnClickAd() {
    }

    public void notifyOnShowAd() {
    }

    public void notifyOnVideoStart() {
    }

    public void notifyOnVideoComplete() {
    }

    public void notifyOnVideoError(int code, String msg) {
    }
}
