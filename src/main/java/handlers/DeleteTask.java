/*
 * Runnable for the clean screen's adapter, run on a worker thread. Mode 0 deletes each checked
 * item's file, posts one UI step per item to the main looper, and then posts a final TaskRunnable.
 * Modes 1 and 2 only pass the checked count and formatted total size to the CleanActivity behind
 * checkListener, with false or true as the all-selected flag.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

import alterel.ui.clean.CleanActivity;
import alterel.ui.clean.CleanAdapter;
import app.common.MediaItem;
import alterel.task.TaskRunnable;
import app.upgrade.util.UpgradeUtils;

public final class DeleteTask implements Runnable {
    public final CleanAdapter adapter;
    public final int mode;

    public DeleteTask(CleanAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: // delete the checked files one by one
                // Neither this loop nor the posted steps remove anything from checkedItems, so
                // index i keeps pointing at the same item. An interrupt returns without posting
                // the final TaskRunnable.
                for (int i = 0; i < adapter.checkedItems.size(); i++) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    try {
                        String path = ((MediaItem)(adapter.checkedItems.get(i))).title;
                        UpgradeUtils.deleteFileByPath(path);
                    } catch (Exception e) {
                    }
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, i, 0));
                }
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(10, this));
                break;
            case 1: // everything deselected
                if(adapter.checkListener != null) {
                   ((CleanActivity) adapter.checkListener).showTotalSize(false, adapter.checkedItems.size(), adapter.formatTotalSize(adapter.checkedItems));
                }
                break;
            default: // everything selected
                if(adapter.checkListener != null) {
                    ((CleanActivity) adapter.checkListener).showTotalSize(true, adapter.checkedItems.size(), adapter.formatTotalSize(adapter.checkedItems));
                }
                break;
        }
    }
}
