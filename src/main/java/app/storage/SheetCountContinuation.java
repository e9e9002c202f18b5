package app.storage;

import app.upgrade.util.UpgradeUtils;

/**
 * Like SizeTextContinuation, but a unit suffix is appended directly after the count with no space.
 */
public final class SheetCountContinuation extends c6.h implements g6.c {
    public final h6.e_2 holderRef;
    public final h6.e_2 dataRef;

    public SheetCountContinuation(h6.e_2 contentViewHolder, h6.e_2 data, a6.e_2 continuation) {
        super(continuation);
        this.holderRef = contentViewHolder;
        this.dataRef = data;
    }

    @Override
    public final a6.e_2 create(Object value, a6.e_2 continuation) {
        return new SheetCountContinuation(this.holderRef, this.dataRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SheetCountContinuation continuation = (SheetCountContinuation) create((n6.t_2) scope, (a6.e_2) completion);
        y5.i_2 unit = y5.i_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpgradeUtils.checkResult(result);
        final StorageViewHolder holder = (StorageViewHolder) holderRef.a;
        if (holder != null) {
            if (holder.size != null) {
                // dataRef must hold a String here, or the cast throws ClassCastException.
                holder.size.setText((String) dataRef.a + "张");
            }
        }
        return y5.i_2.a;
    }
}
