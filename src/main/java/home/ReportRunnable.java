package home;

import alterel.ui.main.MainActivity;

/**
 * The main screen's rule sync, run off the main thread: kind 0 (first resume of the day) fetches
 * the rules from the server even when some are stored.
 */
public final class ReportRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ReportRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity.refresh(activity, kind == 0);
    }
}
