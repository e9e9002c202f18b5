package app.storage;

import java.util.ArrayList;

import app.common.CacheEntry;
import app.upgrade.util.UpgradeUtils;

import alterel.ui.storageclear.StorageCommonActivity;
import alterel.ui.storageclear.StorageCommonAdapter;

/**
 * Deletes the file behind the selected entry at index. If the adapter, its selection or the entry
 * is null, key stays null and is still passed to deleteFileByPath.
 */
public final class SelectedNameContinuation extends c6.h implements g6.c {
    public final StorageCommonActivity activity;
    public final h6.c index;

    public SelectedNameContinuation(StorageCommonActivity storageCommonActivity, h6.c ref, a6.e_2 continuation) {
        super(continuation);
        this.activity = storageCommonActivity;
        this.index = ref;
    }

    @Override
    public final a6.e_2 create(Object value, a6.e_2 continuation) {
        return new SelectedNameContinuation(this.activity, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unlike the size-text blocks, invoke returns invokeSuspend's result, so callers get
        // deleteFileByPath's return value.
        return ((SelectedNameContinuation) create((n6.t_2) scope, (a6.e_2) completion)).invokeSuspend(y5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpgradeUtils.checkResult(result);
        String key = null;
        final StorageCommonAdapter adapter = this.activity.adapter;
        final ArrayList list;
        CacheEntry entry;
        // index is read when the body runs, so it has to be within selectedItems at that moment.
        if (adapter != null && (list = adapter.selectedItems) != null && (entry = (CacheEntry) list.get(this.index.a)) != null) {
            key = entry.key;
        }
        return UpgradeUtils.deleteFileByPath(key);
    }
}
