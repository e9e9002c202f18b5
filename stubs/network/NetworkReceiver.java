// Stand-in for a part of the Tencent upgrade SDK (not served by any registry) that the tree lacks;
// called members only.
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.upgrade2.ApkInfoHolder;

/** Network changes seen by the upgrade SDK; nothing is done with them here. */
public class NetworkReceiver extends BroadcastReceiver {
    public final ApkInfoHolder holder;

    public NetworkReceiver(ApkInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
