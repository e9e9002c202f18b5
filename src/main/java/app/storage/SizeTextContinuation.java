/*
 * Coroutine body that puts a ready-made text, taken unchanged from a shared ObjectRef, into a
 * row's size label. The holder and text are read from their refs only when invokeSuspend runs, so
 * values assigned to the refs after construction are used. invoke builds a new instance with the
 * same refs, runs it immediately and returns Unit.
 */
package app.storage;

import android.widget.TextView;

import app.upgrade.util.UpgradeUtils;

public final class SizeTextContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Ref.ObjectRef holderRef;
    public final kotlin.jvm.internal.Ref.ObjectRef dataRef;

    public SizeTextContinuation(kotlin.jvm.internal.Ref.ObjectRef ref, kotlin.jvm.internal.Ref.ObjectRef dataRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holderRef = ref;
        this.dataRef = dataRef;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SizeTextContinuation(this.holderRef, this.dataRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SizeTextContinuation continuation = (SizeTextContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpgradeUtils.checkResult(result);
        StorageViewHolder holder = (StorageViewHolder) holderRef.element;
        if (holder != null) {
            TextView size = holder.size;
            if (size != null) {
                // No unit suffix is added, so the ref must already hold the full text, and a value
                // that is not a CharSequence fails the cast.
                size.setText((CharSequence) dataRef.element);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
