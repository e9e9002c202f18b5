package alterel.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PowerReceiver extends BroadcastReceiver {

    public PowerReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Charger connect and disconnect are told apart, but neither branch does any work, and
        // other actions fall through.
        switch (intent.getAction()) {
            case Intent.ACTION_POWER_CONNECTED:
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                break;
        }
    }


}
