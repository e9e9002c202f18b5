/*
 * Coroutine body that sets the size text of a storage row from a shared text reference. It is
 * constructed with the holder and text refs plus a continuation, and create copies those refs into
 * a new instance. invoke runs that copy's invokeSuspend at once, which completes in one step with
 * Unit.
 */
package app.clean.scan;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import app.upgrade.util.UpgradeUtils;

public final class StorageTitleUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef holder;
    public final Ref.ObjectRef text;

    public StorageTitleUpdate(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
        this.text = objectRef2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StorageTitleUpdate(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageTitleUpdate) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        UpgradeUtils.throwIfFailure(obj);
        StorageViewHolder storageViewHolder = (StorageViewHolder) this.holder.element;
        // Writes go to getSizeText, the same view the sibling update lambdas write to; a null
        // holder makes this a no-op.
        TextView sizeText = storageViewHolder != null ? storageViewHolder.getSizeText() : null;
        if (sizeText != null) {
            sizeText.setText((CharSequence) this.text.element);
        }
        return Unit.INSTANCE;
    }
}
