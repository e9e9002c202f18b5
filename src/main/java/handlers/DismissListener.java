package handlers;

import android.content.DialogInterface;

import alterel.ui.clean.CleanActivity;
import alterel.ui.clean.CleanAdapter;
import alterel.ui.newjunkclean.NewMireRia;

import app.mireria.JunkScanSession;

/**
 * Dialog dismiss: 0 the APK info dialog (nothing to do), 1 a CleanAdapter delete (stop the worker
 * and clear the selection), 2 a JunkScanSession and 3 a NewMireRia delete (stop the thread).
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DismissListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                break;
            case 1: {
                CleanAdapter adapter = (CleanAdapter) target;
                if (adapter.worker != null) {
                    adapter.worker.interrupt();
                }
                adapter.checkedItems.clear();
                if (adapter.checkListener != null) {
                    ((CleanActivity) adapter.checkListener).showTotalSize(false, 0, "0.00 B");
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                Thread thread = ((JunkScanSession) target).scanThread;
                if (thread != null) {
                    thread.interrupt();
                }
                break;
            }
            default: {
                Thread thread = ((NewMireRia) target).scanThread;
                if (thread != null) {
                    thread.interrupt();
                }
                break;
            }
        }
    }
}
