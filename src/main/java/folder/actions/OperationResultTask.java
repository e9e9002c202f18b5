/*
 * Reports the end of an operation started from a confirm dialog. Both branches reload the current
 * folder, dismiss the dialog and show a toast; only the text differs, with code 0 for success and
 * any other code for failure. The screen and dialog are reached through the owner's target, which
 * must be a ConfirmClickListener or the cast throws.
 */
package folder.actions;

import android.widget.Toast;

import alterel.task.TaskRunnable;
import alterel.ui.folder.FolderActivity;

public final class OperationResultTask implements Runnable {
    public final int action;
    public final TaskRunnable owner;

    public OperationResultTask(TaskRunnable taskRunnable, int i) {
        this.action = i;
        this.owner = taskRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskRunnable taskRunnable = this.owner;
        switch (this.action) {
            case 0:
                FolderActivity folderActivity = ((ConfirmClickListener) taskRunnable.target).folderActivity;
                FolderActivity.loadFolder(folderActivity, folderActivity.currentPath);
                ((ConfirmClickListener) taskRunnable.target).dialog.dismiss();
                Toast.makeText(((ConfirmClickListener) taskRunnable.target).folderActivity, "操作成功", 0).show();
                return;
            default:
                FolderActivity folderActivity2 = ((ConfirmClickListener) taskRunnable.target).folderActivity;
                FolderActivity.loadFolder(folderActivity2, folderActivity2.currentPath);
                ((ConfirmClickListener) taskRunnable.target).dialog.dismiss();
                Toast.makeText(((ConfirmClickListener) taskRunnable.target).folderActivity, "操作失败", 0).show();
                return;
        }
    }
}
