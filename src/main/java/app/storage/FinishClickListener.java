/*
 * Closes a storage screen on click: type 0 casts the held activity to StorageClearActivity, 1 to
 * StorageCommonActivity and any other value to StoragePicActivity. The cast activity is then
 * checked for null and finish() is called on it.
 */
package app.storage;

import android.view.View;

import alterel.base.BaseActivity;
import alterel.ui.storageclear.StorageClearActivity;
import alterel.ui.storageclear.StorageCommonActivity;
import alterel.ui.storageclear.StoragePicActivity;

import app.upgrade.util.UpgradeUtils;

public final class FinishClickListener implements View.OnClickListener {
  public final int type;
  public final BaseActivity activity;

  public FinishClickListener(BaseActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (this.type) {
      case 0: {
        // A held activity of the wrong class throws ClassCastException here, before finish is
        // reached.
        final StorageClearActivity clearActivity = (StorageClearActivity) this.activity;
        UpgradeUtils.requireNonNullParam(clearActivity, "this$0");
        clearActivity.finish();
        break;
      }
      case 1: {
        final StorageCommonActivity commonActivity = (StorageCommonActivity) this.activity;
        UpgradeUtils.requireNonNullParam(commonActivity, "this$0");
        commonActivity.finish();
        break;
      }
      default: {
        final StoragePicActivity picActivity = (StoragePicActivity) this.activity;
        UpgradeUtils.requireNonNullParam(picActivity, "this$0");
        picActivity.finish();
        break;
      }
    }
  }
}
