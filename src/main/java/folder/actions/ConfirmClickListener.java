/*
 * Holds the folder screen, a confirmation flag and an open dialog, and on each click starts a new
 * background thread running a TaskRunnable built with code 14 and this listener as its target.
 */
package folder.actions;

import android.app.Dialog;
import android.view.View;

import alterel.task.TaskRunnable;
import alterel.ui.folder.FolderActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final FolderActivity folderActivity;
    /**
     * Stored as passed in and never read inside this class.
     */
    public final boolean confirmed;
    public final Dialog dialog;

    public ConfirmClickListener(FolderActivity folderActivity, boolean z, Dialog dialog) {
        this.folderActivity = folderActivity;
        this.confirmed = z;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new Thread(new TaskRunnable(14, this)).start();
    }
}
