/*
 * Handles taps on the toolbar of the clean-up screen, with the action fixed at construction: 0
 * goes back, 1 asks to delete the current page's selection, and any other value toggles
 * select-all. For actions other than 0, it finds the fragment shown by the view pager and works on
 * whichever of its picture adapter and file adapter is set, possibly both. The deletion itself is
 * left to the ProgressDialogClickListener on the positive button; this class only builds, shows
 * and sizes the confirmation dialog.
 */
package app.drarebex.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.upgrade.util.UpgradeUtils;

import app.clean.dialog.DismissDialogClickListener;
import app.clean.dialog.ProgressDialogClickListener;

import alterel.ui.specialappclean.commonadapter.commonAdapter;
import alterel.ui.specialappclean.commonadapter.commonPicAdapter;
import alterel.ui.specialappclean.commonone.CommonOneActivity;
import alterel.ui.specialappclean.commonone.CommonOneFragment;

import com.welsalor.alteRel.R;

import java.util.ArrayList;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * 0 means back, 1 means delete prompt, and any other value means select-all toggle; see
     * onClick.
     */
    public final int action;
    public final CommonOneActivity activity;

    public ToolbarClickListener(CommonOneActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(this.action) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                int currentItem = activity.viewPager.getCurrentItem();
                // The cast assumes the page at the current index is a CommonOneFragment.
                CommonOneFragment fragment = (CommonOneFragment) activity.pagerAdapter.getItem(currentItem);
                if (fragment != null) {
                    commonPicAdapter picAdapter = fragment.picAdapter;
                    if (picAdapter != null) {
                        // Ask for confirmation before deleting the selected pictures
                        AlertDialog.Builder builder = new AlertDialog.Builder(picAdapter.activity);
                        // Each string lookup checks the adapter's activity for null and passes
                        // null text in that case.
                        Context messageContext = picAdapter.activity;
                        builder.setMessage(messageContext != null ? messageContext.getString(R.string.delect_warn) : null);
                        Context positiveContext = picAdapter.activity;
                        // The picture adapter uses type 1 for both button listeners; the file
                        // adapter below uses type 0 with the same listener classes.
                        builder.setPositiveButton(positiveContext != null ? positiveContext.getString(R.string.delect_positive) : null,
                                new ProgressDialogClickListener(1, picAdapter));
                        Context neutralContext = picAdapter.activity;
                        builder.setNeutralButton(neutralContext != null ? neutralContext.getString(R.string.delect_neutral) : null,
                                new DismissDialogClickListener(1));
                        Dialog dialog = builder.create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // The width is 95% of the screen width, so a 1080 px screen gives 1026 px
                        // after the int cast; gravity 17 is Gravity.CENTER.
                        attributes.width = (int) (UpgradeUtils.getScreenWidth(picAdapter.activity) * 0.95);
                        attributes.gravity = 17;
                        dialog.getWindow().setAttributes(attributes);
                    }

                    // This is not an else branch, so a fragment with both adapters set shows two
                    // dialogs, one for pictures and one for files.
                    commonAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // Ask for confirmation before deleting the selected files
                        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                        Context messageContext = adapter.activity;
                        builder.setMessage(messageContext != null ? messageContext.getString(R.string.delect_warn) : null);
                        Context positiveContext = adapter.activity;
                        builder.setPositiveButton(positiveContext != null ? positiveContext.getString(R.string.delect_positive) : null,
                                new ProgressDialogClickListener(0, adapter));
                        Context neutralContext = adapter.activity;
                        builder.setNeutralButton(neutralContext != null ? neutralContext.getString(R.string.delect_neutral) : null,
                                new DismissDialogClickListener(0));
                        Dialog dialog = builder.create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.width = (int) (UpgradeUtils.getScreenWidth(adapter.activity) * 0.95);
                        attributes.gravity = 17;
                        dialog.getWindow().setAttributes(attributes);
                    }
                }
                break;
            default:
                // The current page is read again at tap time, so the toggle acts on the page that
                // is showing.
                currentItem = this.activity.viewPager.getCurrentItem();
                fragment = (CommonOneFragment) activity.pagerAdapter.getItem(currentItem);
                if (fragment != null) {
                    commonPicAdapter picAdapter = fragment.picAdapter;
                    if (picAdapter != null) {
                        // Toggle between selecting everything and selecting nothing
                        ArrayList selected = picAdapter.selected;
                        // containsAll picks the direction. If every item is already selected,
                        // which includes an empty data list, the selection is cleared; otherwise
                        // it becomes the whole list. For example, 3 of 5 selected becomes 5, and 5
                        // of 5 becomes 0. Either way, the fragment is told the new count, the
                        // formatted total size, and whether everything is now selected.
                        if (selected.containsAll(picAdapter.data)) {
                            selected.clear();
                            ((CommonOneFragment) picAdapter.getMListen()).updateSelectionState(
                                    selected.size(), picAdapter.formatTotalSize(selected), false);
                        } else {
                            selected.clear();
                            // Clearing before addAll keeps items that were already selected from
                            // being added twice.
                            selected.addAll(picAdapter.data);
                            ((CommonOneFragment) picAdapter.getMListen()).updateSelectionState(
                                    selected.size(), picAdapter.formatTotalSize(selected), true);
                        }
                        // Redraws the rows so the check states match the new selection.
                        picAdapter.notifyDataSetChanged();
                    }

                    commonAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // The same toggle for the file adapter, comparing selectedBeans against
                        // beans.
                        ArrayList selected = adapter.selectedBeans;
                        if (selected.containsAll(adapter.beans)) {
                            selected.clear();
                            ((CommonOneFragment) adapter.getListener()).updateSelectionState(
                                    selected.size(), adapter.formatTotalSize(selected), false);
                        } else {
                            selected.clear();
                            selected.addAll(adapter.beans);
                            ((CommonOneFragment) adapter.getListener()).updateSelectionState(
                                    selected.size(), adapter.formatTotalSize(selected), true);
                        }
                        // Redraws the file rows so they reflect the toggled selection.
                        adapter.notifyDataSetChanged();
                    }
                }
        }

    }
}
