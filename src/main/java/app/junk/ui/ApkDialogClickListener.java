/*
 * Handles a dialog button for the APK list. With action 0 it deletes the file of every entry in
 * the adapter's shared selectedItems through UiActionTask type 0. Any other action only dismisses
 * the dialog.
 */
package app.junk.ui;

import android.content.DialogInterface;

import alterel.ui.appmanager.ApkAdapter;

import app.common.CacheEntry;

import java.util.Iterator;

public final class ApkDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final ApkAdapter adapter;

    public ApkDialogClickListener(ApkAdapter adapter, int i) {
        this.actionId = i;
        this.adapter = adapter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0:
                Iterator it = adapter.selectedItems.iterator();
                while (it.hasNext()) {
                    // Each entry gets its own thread, so the deletions run in parallel and may
                    // finish in any order.
                    new Thread(new UiActionTask(0, this, (CacheEntry) it.next())).start();
                }
                return;
            default:
                dialog.dismiss();
                return;

        }
    }
}
