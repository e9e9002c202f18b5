/*
 * Coroutine step that copies the text held by $text into the size view of the holder held by
 * $holder. create rebuilds the lambda around the same refs for each new continuation, and invoke
 * chains create and invokeSuspend. The body finishes without suspending and returns Unit.
 */
package app.clean.scan;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import app.upgrade.util.UpgradeUtils;

public final class StorageSizeUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef $holder;
    public final Ref.ObjectRef $text;

    public StorageSizeUpdate(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Continuation continuation) {
        super(2, continuation);
        this.$holder = objectRef;
        this.$text = objectRef2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StorageSizeUpdate(this.$holder, this.$text, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageSizeUpdate) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        UpgradeUtils.throwIfFailure(obj);
        StorageViewHolder storageViewHolder = (StorageViewHolder) this.$holder.element;
        // Both the ref element and its size view are checked for null; if either is missing
        // nothing is written, and Unit is still returned.
        TextView sizeText = storageViewHolder != null ? storageViewHolder.getSizeText() : null;
        if (sizeText != null) {
            sizeText.setText((CharSequence) this.$text.element);
        }
        return Unit.INSTANCE;
    }
}
