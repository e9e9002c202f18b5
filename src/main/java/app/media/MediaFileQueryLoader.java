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
 * Turns each cursor row into a cache entry with path, display name and formatted size, and stores
 * the list in the special data store.
 */
public final class MediaFileQueryLoader extends SuspendLambda implements Function2 {
    public final Cursor $cursor;

    public MediaFileQueryLoader(Cursor $cursor, Completion completion) {
        super(completion);
        this.$cursor = $cursor;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new MediaFileQueryLoader(this.$cursor, completion);
    }

    @Override
    public final Object invoke(Object coroutineScopeOwner, Object supplier) {
        return ((MediaFileQueryLoader) create(coroutineScopeOwner, (Completion) supplier)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        UpgradeUtils.throwOnFailure($result);
        ArrayList list = new ArrayList();
        Cursor cursor = this.$cursor;
        // An empty cursor still runs the body once. The failed read is swallowed and an empty list
        // replaces the stored items.
        cursor.moveToFirst();
        do {
            // A row that throws is left out, and the other rows still load.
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
