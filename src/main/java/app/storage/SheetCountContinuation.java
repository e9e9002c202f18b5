/*
 * Coroutine body that writes a sheet count with the 张 unit into a row's size label, so "8" becomes
 * "8张". Holder and count sit in shared ObjectRef boxes that are read only when the body runs.
 * create copies the refs into a new instance, and invoke runs that instance right away and returns
 * Unit.
 */
package app.storage;

import app.upgrade.util.UpgradeUtils;

public final class SheetCountContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Ref.ObjectRef holderRef;
    public final kotlin.jvm.internal.Ref.ObjectRef dataRef;

    public SheetCountContinuation(kotlin.jvm.internal.Ref.ObjectRef contentViewHolder, kotlin.jvm.internal.Ref.ObjectRef data, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holderRef = contentViewHolder;
        this.dataRef = data;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SheetCountContinuation(this.holderRef, this.dataRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SheetCountContinuation continuation = (SheetCountContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpgradeUtils.checkResult(result);
        final StorageViewHolder holder = (StorageViewHolder) holderRef.element;
        // A null holder or size view means no text is set.
        if (holder != null) {
            if (holder.size != null) {
                holder.size.setText((String) dataRef.element + "张");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
