/*
 * Coroutine body that sets the size text of a storage row to the text currently held in a shared
 * reference. Each invoke goes through create, which wraps the same two refs with the given
 * continuation. It then runs invokeSuspend once, without suspending, and returns Unit.
 */
package app.clean.scan;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import app.upgrade.util.UpgradeUtils;

public final class StorageContentUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef holder;
    public final Ref.ObjectRef text;

    public StorageContentUpdate(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
        this.text = objectRef2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StorageContentUpdate(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageContentUpdate) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        UpgradeUtils.throwIfFailure(obj);
        StorageViewHolder storageViewHolder = (StorageViewHolder) this.holder.element;
        // A null holder or a null size view skips the update, so an unset holder ref is a no-op.
        TextView sizeText = storageViewHolder != null ? storageViewHolder.getSizeText() : null;
        if (sizeText != null) {
            // The element must be a CharSequence or null; any other type throws ClassCastException
            // here.
            sizeText.setText((CharSequence) this.text.element);
        }
        return Unit.INSTANCE;
    }
}
