package app.drarebex;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import alterel.ui.drarebex.DrareBexActivity;
import app.clean.dialog.DismissDialogClickListener;
import app.clean.dialog.ProgressDialogClickListener;

import com.welsalor.alteRel.R;

/** Special-clean screen buttons: 0 asks to confirm deleting the selection, 1 goes back. */
public final class ViewClickListener implements View.OnClickListener {
    public final DrareBexActivity activity;
    public final int action;

    public ViewClickListener(DrareBexActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.delect_warn));
            builder.setPositiveButton(activity.getString(R.string.delect_positive), new ProgressDialogClickListener(2, activity.adapter));
            builder.setNeutralButton(activity.getString(R.string.delect_neutral), new DismissDialogClickListener(2));
            Dialog dialog = builder.create();
            dialog.show();
        } else {
            activity.onBackPressed();
        }
    }
}
