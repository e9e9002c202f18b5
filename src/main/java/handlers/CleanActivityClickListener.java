/*
 * Handles the clean screen's buttons, chosen by mode: 0 opens the search bar and keyboard, 1 goes
 * back, 2 toggles select-all, and every other mode asks the adapter to show its delete
 * confirmation. Select-all edits adapter.checkedItems on the UI thread and then reports the new
 * totals from a worker thread through DeleteTask.
 */
package handlers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import alterel.ui.clean.CleanActivity;
import alterel.ui.clean.CleanAdapter;

public final class CleanActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final CleanActivity activity;

    public CleanActivityClickListener(CleanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
     public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.searchLayout.setVisibility(View.VISIBLE);
                activity.searchView.setFocusable(true);
                activity.searchView.setFocusableInTouchMode(true);
                activity.searchView.requestFocus();
                ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
            case 1: {
                activity.onBackPressed();
                break;
            }
            case 2: {
                CleanAdapter adapter = activity.adapter;
                // An empty item list counts as all selected, because containsAll of an empty list
                // is true, so the click clears and reports deselected. Example: with 3 items and 2
                // checked the test fails, all 3 become checked, and mode 2 reports them.
                boolean selectAll = adapter.checkedItems.containsAll(adapter.items);
                adapter.checkedItems.clear();
                // 1 reports everything deselected, 2 everything selected
                int what;
                if (selectAll) {
                    what = 1;
                } else {
                    adapter.checkedItems.addAll(adapter.items);
                    what = 2;
                }
                new Thread(new DeleteTask(adapter, what)).start();
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                activity.adapter.showDeleteConfirm();
                break;
            }
        }
    }
}
