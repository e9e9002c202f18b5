/*
 * Serves three buttons on the junk cleaning screen, chosen by mode: back, start cleaning, and
 * cancel inside the progress dialog. Start refuses while a storage or data scan is running, and
 * reloads data when the adapter or its selection sets are missing. Otherwise it builds a modal
 * progress dialog, sums selection sets 1 to 5 as the progress maximum and runs a DispatchRunnable
 * on a new thread. The dialog, progressBar and progressText set here are later used by
 * ProgressUpdater and CleanupTask.
 */
package app.mireria.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import alterel.base.App;
import alterel.ui.newjunkclean.NewMireRia;

import com.welsalor.alteRel.R;

import handlers.DismissListener;
import handlers.DispatchRunnable;

import java.util.List;

import app.common.ItemGroup;

import scan.ScanHolder;

/**
 * 垃圾清理页的点击监听：按 {@link #mode} 执行返回、开始清理或取消清理。
 */
public final class MireRiaClickListener implements View.OnClickListener {

    /** 0 = 返回；1 = 清理按钮（弹出进度对话框并开始删除）；其他 = 进度对话框的取消按钮。 */
    public final int mode;
    public final NewMireRia activity;

    public MireRiaClickListener(NewMireRia activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        NewMireRia j = activity;
        switch (mode) {
            case 0:
                j.onBackPressed();
                break;
            case 1:
                // Both flags are checked, so cleaning waits for storage and data scans alike; the
                // duration 0 is Toast.LENGTH_SHORT.
                if (ScanHolder.state.storageScanning || ScanHolder.state.dataScanning) {
                    Toast.makeText(j,
                            "正在扫描中，请扫描结束再清理",0).show();
                    return;
                }
                if (j.adapter==null || j.adapter.getSelectedSets()==null) {
                    Toast.makeText(j,
                            "出问题了，已尝试修复，请再次点击删除。",0).show();
                    // The reload replaces the cleaning run, so the user has to tap again once data
                    // is back.
                    j.loadJunkData();// 重新加载数据
                    return;
                }
                // Stored on the activity before show so the cancel branch and CleanupTask can
                // dismiss it later; each start click replaces the previous reference.
                j.dialog = new Dialog(j, R.style.CenterDialog);
                Window dialogWindow = j.dialog.getWindow();
                dialogWindow.setBackgroundDrawableResource(R.color.transparent);
                @SuppressLint("InflateParams") View progress_dialog = LayoutInflater.from(App.appContext).inflate(R.layout.delect_progress_dialog, null);
                j.progressBar = (ProgressBar) progress_dialog.findViewById(R.id.mProgressBar);
                j.progressText = (TextView) progress_dialog.findViewById(R.id.progressText);
                TextView cancle_btn = (TextView) progress_dialog.findViewById(R.id.cancle);
                // Mode 2 sends the cancel button's click to the default branch of this same
                // switch.
                cancle_btn.setOnClickListener(new MireRiaClickListener(j, 2));
                // Together with setCancelable(false), this leaves the cancel button or code as the
                // only ways to close the dialog; touches outside it and the back key do nothing.
                j.dialog.setCanceledOnTouchOutside(false);
                j.dialog.setContentView(progress_dialog);
                dialogWindow.setGravity(Gravity.CENTER);
                j.dialog.setCancelable(false);
                // Runs on every dismissal, whichever path closes the dialog.
                j.dialog.setOnDismissListener(new DismissListener(3,j));
                j.dialog.show();

                // Example: sets 1 to 5 with sizes 0, 5, 2, 1 and 0 give totalPending 8, so the
                // bar's maximum is 8; set 0 is not counted.
                int totalPending = j.adapter.getSelectedSets().get(3).size()
                        + j.adapter.getSelectedSets().get(1).size()
                        + j.adapter.getSelectedSets().get(4).size()
                        + j.adapter.getSelectedSets().get(2).size()
                        + j.adapter.getSelectedSets().get(5).size();

                j.progressBar.setMax(totalPending);

                // Kept in scanThread so the cancel branch can interrupt it, and started after show
                // so progress updates have a dialog to write into.
                j.scanThread = new Thread(new DispatchRunnable(j, totalPending, 1));
                j.scanThread.start();
                break;
            default: // 进度对话框的取消按钮
                if (j.dialog!=null&&j.dialog.isShowing()) {
                    j.dialog.dismiss();
                }
                if (j.scanThread!= null) {

                    // interrupt only sets the thread's flag or wakes a blocking call; the work
                    // stops only where the running code reacts to it.
                    j.scanThread.interrupt();

                }
                // Repeats CleanupTask's removal and reset but with no adapter null check. A null
                // adapter or selection list throws into the empty catch after the groups are
                // trimmed, which skips the selection reset, refresh and redraw.
                try {
                for (ItemGroup group : (List<ItemGroup>) ScanHolder.state.imageGroups) {
                    if (group.expanded) {
                        group.getItems().removeAll(j.pendingItems);
                    }
                }


                j.adapter.getSelectedSets().get(3).clear();
                j.adapter.getSelectedSets().get(1).clear();
                j.adapter.getSelectedSets().get(4).clear();
                j.adapter.getSelectedSets().get(2).clear();
                j.adapter.getSelectedSets().get(5).clear();
                j.adapter.updateSizes();
                ScanHolder.state.refresh();
                j.adapter.notifyDataSetChanged();
                }catch (Exception e){

                }
                break;
        }
    }
}
