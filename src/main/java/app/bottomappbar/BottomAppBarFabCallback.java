package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabCallback extends FloatingActionButton.OnVisibilityChangedListener {

    public final BottomAppBar bottomAppBar;
    public final int offset;

    public BottomAppBarFabCallback(BottomAppBar bottomAppBar, int offset) {
        this.bottomAppBar = bottomAppBar;
        this.offset = offset;
    }

    @Override
    public final void onHidden(FloatingActionButton floatingActionButton) {
        // Left out: moving the FAB to the bar's private getFabTranslationX(offset) first.
        // Shows the FAB again with a callback bound to this.
        floatingActionButton.show(new BottomAppBarHideCallback(this));
    }
}
