/*
 * Listener that BottomAppBarFabCallback hands to show() after the FAB hides. When the FAB is shown
 * again, it reads the owner's bar and only dereferences it, so a null bar throws here.
 */
package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;


public final class BottomAppBarHideCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBarFabCallback owner;

    public BottomAppBarHideCallback(BottomAppBarFabCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onShown(FloatingActionButton floatingActionButton) {
        BottomAppBar bottomAppBar = this.owner.bottomAppBar;
        bottomAppBar.getClass();
    }
}
