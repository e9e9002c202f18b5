/*
 * Updates the deletion progress display for the NewMireRia held by a DispatchRunnable. It writes
 * the given count to the dialog's progress bar and, through the delect_progress string resource,
 * to the progress text alongside task.value. Nothing is done once the activity is finishing or
 * destroyed. Any exception thrown while the views are updated is caught and ignored, so a failed
 * update only leaves the display unchanged.
 */
package app.mireria.ui;

import alterel.ui.newjunkclean.NewMireRia;

import com.welsalor.alteRel.R;

import handlers.DispatchRunnable;

/**
 * 在清理过程中更新进度对话框的进度条与进度文字。
 */
public final class ProgressUpdater implements Runnable {

    /** 各模式的处理相同。 */
    public final int mode;
    public final DispatchRunnable task;
    public final int progress;

    public ProgressUpdater(DispatchRunnable task, int progress, int mode) {
        this.task = task;
        this.progress = progress;
        this.mode = mode;
    }

    @Override
    public final void run() {
        int progress = this.progress;
        DispatchRunnable task = this.task;
        // This cast sits outside any try, so a task whose target is not NewMireRia throws here.
        NewMireRia target = (NewMireRia) task.target;
        // 检查 Activity 是否处于活跃状态
        switch (mode) {
            case 0:
                // Checked before any view is touched, so after the activity is finishing or
                // destroyed the update is dropped instead of written to views that are no longer
                // shown.
                if (target.isFinishing() || target.isDestroyed()) return;
                try {
                    // progressBar and progressText are assigned when MireRiaClickListener builds
                    // the dialog; if this runs before that, they are null and the
                    // NullPointerException ends in the catch.
                    target.progressBar.setProgress(progress);
                    // getString formats with two arguments in this order; for example, progress 3
                    // and task.value 8 fill the first and second placeholders of delect_progress.
                    target.progressText.setText(target.getString(R.string.delect_progress, progress, task.value));
                } catch (Exception ignored) {
                }
                break;
            case 1:
                if (target.isFinishing() || target.isDestroyed()) return;
                try {
                    target.progressBar.setProgress(progress);
                    target.progressText.setText(target.getString(R.string.delect_progress, progress, task.value));
                } catch (Exception ignored) {
                }
                break;
            case 2:
                if (target.isFinishing() || target.isDestroyed()) return;
                try {
                    target.progressBar.setProgress(progress);
                    target.progressText.setText(target.getString(R.string.delect_progress, progress, task.value));
                } catch (Exception ignored) {
                }
                break;
            case 3:
                if (target.isFinishing() || target.isDestroyed()) return;
                try {
                    target.progressBar.setProgress(progress);
                    target.progressText.setText(target.getString(R.string.delect_progress, progress, task.value));

                } catch (Exception ignored) {
                }
                break;
            // The default branch and cases 0 to 3 hold the same steps, so an edit to one has to be
            // repeated in all five.
            default:
                if (target.isFinishing() || target.isDestroyed()) return;
                try {
                    target.progressBar.setProgress(progress);
                    target.progressText.setText(target.getString(R.string.delect_progress, progress, task.value));

                } catch (Exception ignored) {
                }
                break;
        }
    }
}
