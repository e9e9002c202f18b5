package app.clean.scan;

import android.widget.TextView;

import coroutine.CoroutineScopeOwner;
import report.Done;
import app.upgrade.util.UpgradeUtils;

/**
 * Coroutine block that writes text.a into the row's size view. The holder and text references are
 * shared, and their values are read at run time.
 */
public final class StorageLabelUpdate extends c6.h implements g6.c {
    public final h6.e_2 holder;
    public final h6.e_2 text;

    public StorageLabelUpdate(h6.e_2 objectRef, h6.e_2 objectRef2, a6.e_2 continuation) {
        super(continuation);
        this.holder = objectRef;
        this.text = objectRef2;
    }

    @Override
    public final a6.e_2 create(Object obj, a6.e_2 continuation) {
        return new StorageLabelUpdate(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageLabelUpdate) create((CoroutineScopeOwner) obj, (a6.e_2) obj2)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UpgradeUtils.throwIfFailure(obj);
        // A null holder or a null size view turns this into a no-op that still returns Done.
        StorageViewHolder storageViewHolder = (StorageViewHolder) this.holder.a;
        TextView sizeText = storageViewHolder != null ? storageViewHolder.getSizeText() : null;
        if (sizeText != null) {
            // text.a has to be a CharSequence or null. Other types fail the cast with
            // ClassCastException.
            sizeText.setText((CharSequence) this.text.a);
        }
        return Done.INSTANCE;
    }
}
