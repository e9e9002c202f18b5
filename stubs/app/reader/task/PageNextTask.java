// Stands in for the TXT reader library's next-page load task (the library is not served by any
// registry): it holds the reader view its load callback (app.adapter.PrefsStore) updates.
package app.reader.task;

import com.eltetec.txtreaderlib.main.TxtReaderView;

public final class PageNextTask {
    public final TxtReaderView pageView;

    public PageNextTask(TxtReaderView pageView) {
        this.pageView = pageView;
    }
}
