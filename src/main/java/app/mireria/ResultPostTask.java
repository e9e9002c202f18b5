package app.mireria;

import alterel.ui.mireria.MireRiaActivity;

import app.common.CacheEntry;

import com.welsalor.alteRel.R;

import java.util.ArrayList;

/** Main-thread progress of the legacy junk delete; the last entry closes the progress dialog. */
public final class ResultPostTask implements Runnable {
    public final TaskRunner runner;
    public final int index;
    public final ArrayList<CacheEntry> entries;
    public final int mode;

    public ResultPostTask(TaskRunner runner, int index, ArrayList<CacheEntry> entries, int mode) {
        this.runner = runner;
        this.index = index;
        this.entries = entries;
        this.mode = mode;
    }

    @Override
    public final void run() {
        JunkScanSession session = (JunkScanSession) runner.target;
        int size = entries.size();
        if (session.progressBar != null) {
            session.progressBar.setMax(size);
            session.progressBar.setProgress(index + 1);
        }
        MireRiaActivity activity = (MireRiaActivity) runner.context;
        if (session.progressText != null) {
            session.progressText.setText(activity.getString(R.string.delect_progress, index + 1, size));
        }
        if (index == size - 1 && session.dialog != null && session.dialog.isShowing()) {
            session.dialog.dismiss();
        }
    }
}
