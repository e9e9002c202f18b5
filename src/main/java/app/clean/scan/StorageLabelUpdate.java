/*
 * Suspend lambda that copies the text in one shared reference into the size TextView of the
 * StorageViewHolder held in another. invoke makes a new instance via create with the caller's
 * continuation and drives invokeSuspend directly. The body runs to completion in one step and
 * yields Unit.
 */
package app.clean.scan;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import app.upgrade.util.UpgradeUtils;

public final class StorageLabelUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef holder;
    public final Ref.ObjectRef text;

    public StorageLabelUpdate(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
        this.text = objectRef2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StorageLabelUpdate(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver argument is passed to create but not kept, so only the two refs and the
        // continuation shape the run.
        return ((StorageLabelUpdate) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        UpgradeUtils.throwIfFailure(obj);
        StorageViewHolder storageViewHolder = (StorageViewHolder) this.holder.element;
        TextView sizeText = storageViewHolder != null ? storageViewHolder.getSizeText() : null;
        if (sizeText != null) {
            sizeText.setText((CharSequence) this.text.element);
        }
        return Unit.INSTANCE;
    }
}
