package app.storage;

import android.widget.TextView;

import app.upgrade.util.UpgradeUtils;

/**
 * Suspend block that puts the text held by dataRef onto the holder's size view. It does nothing if
 * the holder or that view is null.
 */
public final class SizeTextContinuation extends c6.h implements g6.c {
    public final h6.e_2 holderRef;
    public final h6.e_2 dataRef;

    public SizeTextContinuation(h6.e_2 ref, h6.e_2 dataRef, a6.e_2 continuation) {
        super(continuation);
        this.holderRef = ref;
        this.dataRef = dataRef;
    }

    @Override
    public final a6.e_2 create(Object value, a6.e_2 continuation) {
        // Copies share the same two references, and their contents are read only when the body
        // runs, not at creation.
        return new SizeTextContinuation(this.holderRef, this.dataRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body at once and returns Unit whatever invokeSuspend yields.
        SizeTextContinuation continuation = (SizeTextContinuation) create((n6.t_2) scope, (a6.e_2) completion);
        y5.i_2 unit = y5.i_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpgradeUtils.checkResult(result);
        StorageViewHolder holder = (StorageViewHolder) holderRef.a;
        if (holder != null) {
            TextView size = holder.size;
            if (size != null) {
                size.setText((CharSequence) dataRef.a);
            }
        }
        return y5.i_2.a;
    }
}
