/*
 * Answers the delete confirmation dialog. Mode 0 opens a progress dialog that outside touches do
 * not close and starts deleting the checked items on a worker thread; any other mode only
 * dismisses the dialog. The progress views stored on the adapter are the ones DispatchRunnable
 * type 0 later updates.
 */
package handlers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import alterel.base.App;
import alterel.ui.clean.CleanAdapter;
import app.junk.ui.ActionClickListener;

import com.welsalor.alteRel.R;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CleanAdapter adapter;
    public final int mode;

    public DeleteConfirmListener(CleanAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                adapter.progressDialog = new Dialog(adapter.activity, R.style.CenterDialog);
                adapter.progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                View view = LayoutInflater.from(App.context).inflate(R.layout.delect_progress_dialog, null);
                adapter.progressBar = view.findViewById(R.id.mProgressBar);
                // The bar's max equals the number of checked items, which matches the value + 1
                // progress each per-file step reports, so 4 items end at 4 of 4.
                adapter.progressBar.setMax(adapter.checkedItems.size());
                adapter.progressText = view.findViewById(R.id.progressText);
                ((TextView)view.findViewById(R.id.cancle)).setOnClickListener(new ActionClickListener(3, adapter));
                adapter.progressDialog.setCanceledOnTouchOutside(false);
                adapter.progressDialog.setContentView(view);
                adapter.progressDialog.getWindow().setGravity(Gravity.CENTER);
                adapter.progressDialog.setOnDismissListener(new DismissListener(1, adapter));
                adapter.progressDialog.show();
                // The views must be assigned before the worker starts, because its posted steps
                // read progressBar and progressText; the thread is kept in adapter.worker, and
                // DeleteTask stops between files once it is interrupted.
                adapter.worker = new Thread(new DeleteTask(adapter, 0));
                adapter.worker.start();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
