package app.clean.scan;

import android.widget.TextView;

import coroutine.CoroutineScopeOwner;
import report.Done;
import app.upgrade.util.UpgradeUtils;

/**
 * Coroutine block that writes $text.a into the row's size view. create reuses the same $holder and
 * $text references, so later changes to them are visible.
 */
public final class StorageSizeUpdate extends c6.h implements g6.c {
    public final h6.e_2 $holder;
    public final h6.e_2 $text;

    public StorageSizeUpdate(h6.e_2 objectRef, h6.e_2 objectRef2, a6.e_2 continuation) {
        super(continuation);
        this.$holder = objectRef;
        this.$text = objectRef2;
    }

    @Override
    public final a6.e_2 create(Object obj, a6.e_2 completion) {
        return new StorageSizeUpdate(this.$holder, this.$text, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageSizeUpdate) create((CoroutineScopeOwner) obj, (a6.e_2) obj2)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UpgradeUtils.throwIfFailure(obj);
        // A null holder or a null size view skips the write. The block still completes with Done.
        StorageViewHolder storageViewHolder = (StorageViewHolder) this.$holder.a;
        TextView sizeText = storageViewHolder != null ? storageViewHolder.getSizeText() : null;
        if (sizeText != null) {
            // $text.a must be a CharSequence or null, or the cast throws ClassCastException.
            sizeText.setText((CharSequence) this.$text.a);
        }
        return Done.INSTANCE;
    }
}
