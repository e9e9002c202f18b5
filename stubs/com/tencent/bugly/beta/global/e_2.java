// Stand-in for part of the Bugly upgrade SDK (Tencent; not served by any registry): called members only.
// The SDK's global state: its context, unset here as the SDK is never initialised.
package com.tencent.bugly.beta.global;

import android.content.Context;

public final class e_2 {
    public static final e_2 b = new e_2();
    public Context v;
}
