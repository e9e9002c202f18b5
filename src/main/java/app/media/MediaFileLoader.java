package app.media;

import app.common.ByteSize;
import app.common.CacheEntry;
import continuation.Completion;
import app.function.Function2;
import lang.UnitValue;
import store.SpecialDataStore;
import util.SuspendLambda;
import app.upgrade.util.UpgradeUtils;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads path, display name and formatted size from each cursor row, then replaces the special data
 * store's items with the result.
 */
public final class MediaFileLoader extends SuspendLambda implements Function2 {
    public final Cursor $cursor;

    public MediaFileLoader(Cursor $cursor, Completion completion) {
        super(completion);
        this.$cursor = $cursor;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new MediaFileLoader(this.$cursor, completion);
    }

    @Override
    public final Object invoke(Object coroutineScopeOwner, Object supplier) {
        return ((MediaFileLoader) create(coroutineScopeOwner, (Completion) supplier)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        UpgradeUtils.throwOnFailure($result);
        ArrayList list = new ArrayList();
        Cursor cursor = this.$cursor;
        // On an empty cursor the body still runs once. That read fails, the failure is swallowed,
        // and an empty list is stored.
        cursor.moveToFirst();
        do {
            // A row with a missing column or unreadable value is dropped without stopping the
            // load.
            try {
                CacheEntry entry = new CacheEntry();
                entry.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                entry.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                entry.size = ByteSize.formatSize(cursor.getDouble(cursor.getColumnIndexOrThrow("_size")));
                list.add(entry);
            } catch (Exception e) {
            }
        } while (!cursor.isClosed() && cursor.moveToNext());
        SpecialDataStore.store.setItems(list);
        return UnitValue.INSTANCE;
    }
}
