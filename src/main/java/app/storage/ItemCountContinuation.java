package app.storage;

import android.widget.TextView;

import app.upgrade.util.UpgradeUtils;

/**
 * Same as SheetCountContinuation apart from the suffix character appended to the count.
 */
public final class ItemCountContinuation extends c6.h implements g6.c {
    public final h6.e_2 holderRef;
    public final h6.e_2 dataRef;

    public ItemCountContinuation(h6.e_2 viewHolder, h6.e_2 count, a6.e_2 continuation) {
        super(continuation);
        this.holderRef = viewHolder;
        this.dataRef = count;
    }

    @Override
    public final a6.e_2 create(Object value, a6.e_2 continuation) {
        return new ItemCountContinuation(this.holderRef, this.dataRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ItemCountContinuation continuation = (ItemCountContinuation) create((n6.t_2) scope, (a6.e_2) completion);
        y5.i_2 unit = y5.i_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpgradeUtils.checkResult(result);
        StorageViewHolder holder = (StorageViewHolder) this.holderRef.a;
        if (holder != null) {
            TextView size = holder.size;
            if (size != null) {
                // dataRef must hold a String; a null value is concatenated as the text "null".
                size.setText((String) this.dataRef.a + "个");
            }
        }
        return y5.i_2.a;
    }
}
