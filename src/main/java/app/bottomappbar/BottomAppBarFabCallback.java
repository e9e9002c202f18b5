package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.upgrade.util.UpgradeUtils;

public final class BottomAppBarFabCallback extends UpgradeUtils {

    public final BottomAppBar bottomAppBar;
    public final int offset;

    public BottomAppBarFabCallback(BottomAppBar bottomAppBar, int offset) {
        super(0);
        this.bottomAppBar = bottomAppBar;
        this.offset = offset;
    }

    @Override
    public final void onFabChanged(FloatingActionButton floatingActionButton) {
        int h = BottomAppBar.h;
        // Moves the FAB horizontally to the position the bar computes for offset, then calls k
        // with a callback bound to this.
        floatingActionButton.setTranslationX(this.bottomAppBar.c(this.offset));
        floatingActionButton.k(
                new BottomAppBarHideCallback(this), true);
    }
}
