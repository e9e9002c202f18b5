/*
 * When a popup closes, mode 0 redraws the CleanParentActivity in target with the image groups
 * currently held in ScanHolder.state; any other mode does nothing.
 */
package handlers;

import android.widget.PopupWindow;

import alterel.ui.clean.CleanParentActivity;
import scan.ScanHolder;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int mode;
    public final Object target;

    public PopupDismissListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (mode) {
            case 0: {
                ((CleanParentActivity) target).showGroups(ScanHolder.state.imageGroups);
                break;
            }
            default:
                break;
        }
    }
}
