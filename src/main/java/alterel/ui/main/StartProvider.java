/*
 * Uses a content provider's creation, which Android performs during process start-up, to launch
 * FuctionService and DaemonService.
 */
package alterel.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import alterel.alive.daemonservice.DaemonService;
import alterel.base.EmptyContentProvider;
import alterel.service.FuctionService;

public class StartProvider extends EmptyContentProvider {
    @Override
    public final boolean onCreate() {
        final Context context = this.getContext();
        // Without a context no service can be started.
        if (context == null) {
            return false;
        }
        // From API 26 background service starts are restricted, so startForegroundService is used.
        // Each service must then call startForeground shortly after starting.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(context, new Intent(context, FuctionService.class));
            ContextCompat.startForegroundService(context, new Intent(context, DaemonService.class));
        } else {
            context.startService(new Intent(context, FuctionService.class));
            context.startService(new Intent(context, DaemonService.class));
        }
        // false is returned on every path, including after both services were started.
        return false;
    }
}
