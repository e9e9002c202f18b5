/*
 * Dismiss listener that does nothing: the constructor discards its integer and onDismiss has an
 * empty body.
 */
package folder.actions;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {

    public EmptyDismissListener(int i) {
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
