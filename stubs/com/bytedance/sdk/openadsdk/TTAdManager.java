// Stand-in for the Pangle/CSJ SDK's com.bytedance.sdk.openadsdk.TTAdManager (not served by any registry): called members only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
