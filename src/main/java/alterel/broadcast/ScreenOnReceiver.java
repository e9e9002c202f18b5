package alterel.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class ScreenOnReceiver extends BroadcastReceiver {

    public ScreenOnReceiver() {
        Handler handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Screen on and off get separate branches, but neither does anything; a null intent or action
        // has already returned.
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_ON:
                break;
            case Intent.ACTION_SCREEN_OFF:
                break;
        }
    }

}
