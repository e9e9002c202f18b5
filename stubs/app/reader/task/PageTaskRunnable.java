// Stands in for the TXT reader library's page-change notice (the library is not served by any
// registry): posted to the reader view once a next-page load has been drawn.
package app.reader.task;

import app.adapter.PrefsStore;

public final class PageTaskRunnable implements Runnable {
    public final PrefsStore callback;
    public final int kind;

    public PageTaskRunnable(PrefsStore callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Runnable listener = ((PageNextTask) callback.extra).pageView.pageChangeListener;
        if (listener != null) {
            listener.run();
        }
    }
}
