/*
 * Initialises and starts the ad SDK on the first call to init, guarded by a static flag, with an
 * app id picked from the application's package name. The start result goes to AdSdkInitCallback,
 * which only logs it.
 */
package ads.fullscreen;

import android.content.Context;

import alterel.base.App;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public abstract class AdSdkHolder {
    /**
     * Set only after both init and start have run; while it is true, init returns without touching
     * the SDK.
     */
    public static boolean initialized;

    public static void init(Context context) {
        if (!initialized) {
            // The app id depends on the package name read from App.appContext, not on the context
            // passed in.
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(App.appContext.getPackageName().equals("com.example.sweeper") ? "YOUR_PANGLE_APP_ID" : "YOUR_PANGLE_APP_ID_ALT")
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(true)
                    .useMediation(true)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)
                    .build());

            TTAdSdk.start(new AdSdkInitCallback());
            initialized = true;
        }
    }

}
