/*
 * Coroutine body that writes a count followed by the 个 unit into a list row's size label. Holder
 * and count are shared through ObjectRef boxes, so their element values are read only when
 * invokeSuspend runs, not when the coroutine is built. create copies both refs into a new
 * instance, and invoke builds one and runs it at once, always returning Unit.
 */
package app.storage;

import android.widget.TextView;

import app.upgrade.util.UpgradeUtils;

public final class ItemCountContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Ref.ObjectRef holderRef;
    public final kotlin.jvm.internal.Ref.ObjectRef dataRef;

    public ItemCountContinuation(kotlin.jvm.internal.Ref.ObjectRef viewHolder, kotlin.jvm.internal.Ref.ObjectRef count, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holderRef = viewHolder;
        this.dataRef = count;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ItemCountContinuation(this.holderRef, this.dataRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ItemCountContinuation continuation = (ItemCountContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value given to invokeSuspend is checked before any view is touched.
        UpgradeUtils.checkResult(result);
        StorageViewHolder holder = (StorageViewHolder) this.holderRef.element;
        // A row whose holder or size view is null is left as it is; otherwise a count of "12" is
        // shown as "12个".
        if (holder != null) {
            TextView size = holder.size;
            if (size != null) {
                size.setText((String) this.dataRef.element + "个");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
