/*
 * Coroutine body that deletes the file behind one selected entry of a StorageCommonActivity list.
 * The entry index arrives in a shared IntRef and is read only when the body runs. invoke builds a
 * fresh instance and returns whatever invokeSuspend produces, which is the delete helper's result.
 */
package app.storage;

import java.util.ArrayList;

import app.common.CacheEntry;
import app.upgrade.util.UpgradeUtils;

import alterel.ui.storageclear.StorageCommonActivity;
import alterel.ui.storageclear.StorageCommonAdapter;

public final class SelectedNameContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StorageCommonActivity activity;
    public final kotlin.jvm.internal.Ref.IntRef index;

    public SelectedNameContinuation(StorageCommonActivity storageCommonActivity, kotlin.jvm.internal.Ref.IntRef ref, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = storageCommonActivity;
        this.index = ref;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SelectedNameContinuation(this.activity, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectedNameContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpgradeUtils.checkResult(result);
        String key = null;
        final StorageCommonAdapter adapter = this.activity.adapter;
        final ArrayList list;
        CacheEntry entry;
        // If the adapter, its selection list or the entry is null, key stays null and that null is
        // still passed to deleteFileByPath. index.element must lie within the list, or get throws
        // IndexOutOfBoundsException.
        if (adapter != null && (list = adapter.selectedItems) != null && (entry = (CacheEntry) list.get(this.index.element)) != null) {
            key = entry.key;
        }
        return UpgradeUtils.deleteFileByPath(key);
    }
}
