package app.clean.scan;

import android.widget.TextView;

import coroutine.CoroutineScopeOwner;
import report.Done;
import app.upgrade.util.UpgradeUtils;

/**
 * Coroutine block that writes text.a into the row's size view. The holder and text references are
 * shared with the caller and read only when the block runs.
 */
public final class StorageContentUpdate extends c6.h implements g6.c {
    public final h6.e_2 holder;
    public final h6.e_2 text;

    public StorageContentUpdate(h6.e_2 objectRef, h6.e_2 objectRef2, a6.e_2 continuation) {
        super(continuation);
        this.holder = objectRef;
        this.text = objectRef2;
    }

    @Override
    public final a6.e_2 create(Object obj, a6.e_2 continuation) {
        return new StorageContentUpdate(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageContentUpdate) create((CoroutineScopeOwner) obj, (a6.e_2) obj2)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UpgradeUtils.throwIfFailure(obj);
        // If holder.a is null or has no size view, nothing is written and the block still
        // completes with Done.
        StorageViewHolder storageViewHolder = (StorageViewHolder) this.holder.a;
        TextView sizeText = storageViewHolder != null ? storageViewHolder.getSizeText() : null;
        if (sizeText != null) {
            // text.a must be a CharSequence or null. Any other type throws ClassCastException.
            sizeText.setText((CharSequence) this.text.a);
        }
        return Done.INSTANCE;
    }
}
