/*
 * Finishes a deletion run on the UI side, using the NewMireRia held by a DispatchRunnable. It
 * removes that activity's pendingItems from the shared image groups in ScanHolder.state and
 * refreshes that state. It then empties the adapter's selection sets at indices 1 to 5, recomputes
 * sizes, redraws the list and closes the progress dialog. If any step throws, the remaining steps
 * are skipped and the dialog is only closed while the activity is still alive.
 */
package app.mireria.ui;

import alterel.ui.newjunkclean.NewMireRia;

import handlers.DispatchRunnable;

import java.util.List;

import app.common.ItemGroup;

import scan.ScanHolder;

/**
 * 清理结束后移除已删除的条目、清空勾选并关闭进度对话框。
 */
public final class CleanupTask implements Runnable {

    /** 各模式的处理相同。 */
    public final int mode;
    public final DispatchRunnable task;

    public CleanupTask(DispatchRunnable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // This cast sits outside the try; a target that is not NewMireRia throws before any
        // cleanup.
        NewMireRia target = (NewMireRia) task.target;
        switch (mode) {
            case 0:
                try {
                    // Only groups with expanded set drop pendingItems, the same rule as the cancel
                    // path in MireRiaClickListener.
                    for (ItemGroup group : (List<ItemGroup>) ScanHolder.state.imageGroups) {
                        if (group.expanded) {
                            group.getItems().removeAll(target.pendingItems);
                        }
                    }
                    // Runs after the removal loop so the refresh sees groups that no longer hold
                    // the pending items.
                    ScanHolder.state.refresh();
                    // With a null adapter or null selection list, the selection reset and redraw
                    // are skipped but the dialog below is still dismissed. Set 0 is never cleared,
                    // and get(5) requires at least six sets or it throws into the catch.
                    if (target.adapter != null&&target.adapter.getSelectedSets()!=null) {
                        // 清理已勾选项
                        target.adapter.getSelectedSets().get(3).clear();
                        target.adapter.getSelectedSets().get(1).clear();
                        target.adapter.getSelectedSets().get(4).clear();
                        target.adapter.getSelectedSets().get(2).clear();
                        target.adapter.getSelectedSets().get(5).clear();

                        // Sizes are recomputed only after every set is emptied, so the totals drop
                        // to match, and then the list is redrawn.
                        target.adapter.updateSizes();
                        target.adapter.notifyDataSetChanged();
                    }
                    // Dismisses only a dialog still on screen, since the cancel button path in
                    // MireRiaClickListener may already have closed it.
                    if (target.dialog != null && target.dialog.isShowing()) {
                        target.dialog.dismiss();
                    }

                } catch (Exception e) {
                    // On failure, the dialog is closed only while the activity is neither
                    // finishing nor destroyed; otherwise nothing happens and the exception goes no
                    // further.
                    if (target.dialog != null && target.dialog.isShowing() && !target.isDestroyed() && !target.isFinishing()) {
                        target.dialog.dismiss();
                    }


                }
                break;

            // This branch repeats case 0 step for step, so an edit to one branch must be copied to
            // the other to keep them matching.
            default:
                try {
                    for (ItemGroup group : (List<ItemGroup>) ScanHolder.state.imageGroups) {
                        if (group.expanded) {
                            group.getItems().removeAll(target.pendingItems);
                        }
                    }
                    ScanHolder.state.refresh();
                    if (target.adapter != null&&target.adapter.getSelectedSets()!=null) {
                        // 清理已勾选项
                        target.adapter.getSelectedSets().get(3).clear();
                        target.adapter.getSelectedSets().get(1).clear();
                        target.adapter.getSelectedSets().get(4).clear();
                        target.adapter.getSelectedSets().get(2).clear();
                        target.adapter.getSelectedSets().get(5).clear();

                        target.adapter.updateSizes();
                        target.adapter.notifyDataSetChanged();
                    }
                    if (target.dialog != null && target.dialog.isShowing()) {
                        target.dialog.dismiss();
                    }
                } catch (Exception e) {
                    if (target.dialog != null && target.dialog.isShowing() && !target.isDestroyed() && !target.isFinishing()) {
                        target.dialog.dismiss();
                    }

                }
                break;
        }
    }
}
