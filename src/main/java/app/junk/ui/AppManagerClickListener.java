/*
 * Handles three app-manager actions chosen by action: uninstall every selected app, install every
 * selected APK, or show a confirmation dialog for the selected APKs. Case 0 reads the fragment's
 * app adapter, and the other cases read its APK adapter; both take their selection from the
 * adapter's selectedItems and launch through the adapter's activity.
 */
package app.junk.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import alterel.ui.appmanager.ApkAdapter;
import alterel.ui.appmanager.AppAdapter;
import alterel.ui.appmanager.AppManagerFragment;

import com.welsalor.alteRel.R;

import app.common.CacheEntry;
import app.upgrade.util.UpgradeUtils;

import java.util.ArrayList;

public final class AppManagerClickListener implements View.OnClickListener {
  public final int action;
  public final AppManagerFragment fragment;

  public AppManagerClickListener(AppManagerFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ApkAdapter adapter;
    int i;
    switch (action) {
      // Walks the selection from last to first and opens one uninstall screen per entry, using the
      // entry's path as the package name; a null list does nothing and an empty one starts
      // nothing.
      case 0:
        AppAdapter appAdapter = this.fragment.appAdapter;
        ArrayList<CacheEntry> items = (ArrayList<CacheEntry>) appAdapter.selectedItems;
        if (items != null) {
          i = items.size();
          while (--i >= 0) {
            String packagename = items.get(i).path;
            appAdapter.activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packagename, null)));
          }
        }
        break;
      // Each selected entry's key is handed to installApk; unlike case 0, this list is not checked
      // for null.
      case 1:
        adapter = this.fragment.apkAdapter;
        ArrayList<CacheEntry> itemsa = (ArrayList<CacheEntry>) adapter.selectedItems;
        for (CacheEntry entry : itemsa) {
          UpgradeUtils.installApk(adapter.activity, entry.key);
        }
        break;
      default: 
        adapter = this.fragment.apkAdapter;

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage(adapter.activity.getString(R.string.delect_warn));
        // Positive and neutral buttons share one listener class and are told apart by codes 0 and
        // 1.
        builder.setPositiveButton(adapter.activity.getString(R.string.delect_positive), new ApkDialogClickListener(adapter, 0));
        builder.setNeutralButton(adapter.activity.getString(R.string.delect_neutral), new ApkDialogClickListener(adapter, 1));
        Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        Display display = adapter.activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the dialog to 95% of the display width, e.g. 1080 px gives 1026 after truncation to
        // int; gravity 17 is Gravity.CENTER. The layout is changed on the window of the already
        // shown dialog.
        lp.width = (int) (display.getWidth() * 0.95);
        lp.gravity = 17;
        window.setAttributes(lp);
    }
  }
}
