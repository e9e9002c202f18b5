package app.clean.scan;

import android.widget.TextView;

import coroutine.CoroutineScopeOwner;
import report.Done;
import app.upgrade.util.UpgradeUtils;

/**
 * Coroutine block that writes text.a into the row's size view. create passes on the same holder
 * and text references, so it reads their values when it runs, not when it was built.
 */
public final class StorageTitleUpdate extends c6.h implements g6.c {
    public final h6.e_2 holder;
    public final h6.e_2 text;

    public StorageTitleUpdate(h6.e_2 objectRef, h6.e_2 objectRef2, a6.e_2 continuation) {
        super(continuation);
        this.holder = objectRef;
        this.text = objectRef2;
    }

    @Override
    public final a6.e_2 create(Object obj, a6.e_2 continuation) {
        return new StorageTitleUpdate(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageTitleUpdate) create((CoroutineScopeOwner) obj, (a6.e_2) obj2)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UpgradeUtils.throwIfFailure(obj);
        // A null holder or a null size view makes this a silent no-op. Done is still returned.
        StorageViewHolder storageViewHolder = (StorageViewHolder) this.holder.a;
        TextView sizeText = storageViewHolder != null ? storageViewHolder.getSizeText() : null;
        if (sizeText != null) {
            // text.a is cast to CharSequence, so any other type throws ClassCastException.
            sizeText.setText((CharSequence) this.text.a);
        }
        return Done.INSTANCE;
    }
}
