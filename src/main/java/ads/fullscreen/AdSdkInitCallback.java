/*
 * Receives the ad SDK start result and only logs it at error level: code and message on failure,
 * and the value of TTAdSdk.isInitSuccess() on success.
 */
package ads.fullscreen;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdSdkInitCallback implements TTAdSdk.Callback {
    @Override
    public final void fail(int i, String str) {
        Log.e("TTAdManagerHolder", "fail:  code = " + i + " msg = " + str);
    }

    @Override
    public final void success() {
        Log.e("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
    }
}
