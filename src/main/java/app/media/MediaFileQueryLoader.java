/*
 * Builds a CacheEntry for each row of a media cursor, with path, display name, byte size and
 * formatted size label, and passes the full list to SpecialDataStore.store.setItems in one call.
 */
package app.media;

import app.common.ByteSize;
import app.common.CacheEntry;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import store.SpecialDataStore;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.upgrade.util.UpgradeUtils;

import android.database.Cursor;

import java.util.ArrayList;

public final class MediaFileQueryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Cursor $cursor;

    public MediaFileQueryLoader(Cursor $cursor, Continuation completion) {
        super(2, completion);
        this.$cursor = $cursor;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MediaFileQueryLoader(this.$cursor, completion);
    }

    @Override
    public final Object invoke(Object coroutineScopeOwner, Object supplier) {
        return ((MediaFileQueryLoader) create(coroutineScopeOwner, (Continuation) supplier)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        UpgradeUtils.throwOnFailure($result);
        ArrayList list = new ArrayList();
        Cursor cursor = this.$cursor;
        // The body runs before any check, so an empty cursor makes the reads throw inside the try,
        // and an empty list is still stored.
        cursor.moveToFirst();
        do {
            // A failing row is dropped and the loop continues with the next one.
            try {
                CacheEntry entry = new CacheEntry();
                entry.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                entry.key = entry.path;
                entry.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                entry.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                // _size is read once as a long for the raw value and again as a double for
                // formatting.
                entry.label = ByteSize.formatSize(cursor.getDouble(cursor.getColumnIndexOrThrow("_size")));
                list.add(entry);
            } catch (Exception e) {
            }
        } while (!cursor.isClosed() && cursor.moveToNext());
        // Runs even when every row failed, so the store can receive an empty list.
        SpecialDataStore.store.setItems(list);
        return Unit.INSTANCE;
    }
}
