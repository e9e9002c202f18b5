/*
 * Handles the parent screen's buttons: mode 0 goes back, and any other mode drops the filter popup
 * below settingsButton, shifted 20 pixels right and 20 pixels up.
 */
package handlers;

import android.view.View;

import alterel.ui.clean.CleanParentActivity;

public final class ParentClickListener implements View.OnClickListener {
    public final int mode;
    public final CleanParentActivity activity;

    public ParentClickListener(CleanParentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                activity.filterPopup.showAsDropDown(activity.settingsButton, 20, -20);
                break;
            }
        }
    }
}
