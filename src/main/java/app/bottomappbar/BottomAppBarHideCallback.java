package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;

import app.upgrade.util.UpgradeUtils;

/**
 * Completion callback that BottomAppBarFabCallback hands to the FAB. When the change is done it
 * only null-checks the owner's bar.
 */
public final class BottomAppBarHideCallback extends UpgradeUtils {
    public final BottomAppBarFabCallback owner;

    public BottomAppBarHideCallback(BottomAppBarFabCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onFabChangeDone() {
        BottomAppBar bottomAppBar = this.owner.bottomAppBar;
        int h = BottomAppBar.h;
        bottomAppBar.getClass();
    }
}
