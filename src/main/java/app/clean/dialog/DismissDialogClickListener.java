/*
 * Closes the dialog it is attached to on any button click. Every type value, including ones not
 * listed, ends in dismiss, so type only chooses which branch runs.
 */
package app.clean.dialog;

import android.content.DialogInterface;

import alterel.ui.storageclear.StorageCommonActivity;
import alterel.ui.storageclear.StoragePicActivity;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
   public final int type;

   public DismissDialogClickListener(int type) {
      this.type = type;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      // The which argument, the button that was pressed, is never read, so every button acts the
      // same.
      switch (this.type) {
      case 0:
         dialogInterface.dismiss();
         return;
      case 1:
         dialogInterface.dismiss();
         return;
      case 2:
         dialogInterface.dismiss();
         return;
      case 3: {
         int defaultInt = StorageCommonActivity.DEFAULT_INT;
         dialogInterface.dismiss();
         return;
      }
      default: {
         int defaultIndex = StoragePicActivity.defaultIndex;
         dialogInterface.dismiss();
         return;
      }
      }
   }
}
