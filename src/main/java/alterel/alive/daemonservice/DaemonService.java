package alterel.alive.daemonservice;

import alterel.service.FuctionService;

/**
 * Keeps the process alive: started when the process starts (StartProvider), in the foreground
 * with the app's notification, and restarted by the system after it is killed.
 */
public class DaemonService extends FuctionService {

    @Override
    protected int notificationId() {
        return 1002;
    }
}
