package app.clean.scan;

import android.widget.TextView;

import coroutine.CoroutineScopeOwner;
import report.Done;
import app.upgrade.util.UpgradeUtils;

/**
 * Coroutine block that writes text.a into the row's size view, through references shared with the
 * caller and read when the block runs.
 */
public final class StorageArrowUpdate extends c6.h implements g6.c {
    public final h6.e_2 holder;
    public final h6.e_2 text;

    public StorageArrowUpdate(h6.e_2 objectRef, h6.e_2 objectRef2, a6.e_2 continuation) {
        super(continuation);
        this.holder = objectRef;
        this.text = objectRef2;
    }

    @Override
    public final a6.e_2 create(Object obj, a6.e_2 continuation) {
        return new StorageArrowUpdate(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageArrowUpdate) create((CoroutineScopeOwner) obj, (a6.e_2) obj2)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UpgradeUtils.throwIfFailure(obj);
        // If holder.a is null or its size view is null, nothing happens and Done is returned.
        StorageViewHolder storageViewHolder = (StorageViewHolder) this.holder.a;
        TextView sizeText = storageViewHolder != null ? storageViewHolder.getSizeText() : null;
        if (sizeText != null) {
            // text.a is cast to CharSequence. Any other non-null value throws ClassCastException.
            sizeText.setText((CharSequence) this.text.a);
        }
        return Done.INSTANCE;
    }
}
