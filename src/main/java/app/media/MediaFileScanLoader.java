/*
 * Maps each row of a media cursor to a CacheEntry carrying path, display name, byte size and a
 * formatted size label. The collected list goes to SpecialDataStore.store.setItems in a single
 * call.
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

public final class MediaFileScanLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Cursor $cursor;

    public MediaFileScanLoader(Cursor $cursor, Continuation completion) {
        super(2, completion);
        this.$cursor = $cursor;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MediaFileScanLoader(this.$cursor, completion);
    }

    @Override
    public final Object invoke(Object coroutineScopeOwner, Object supplier) {
        return ((MediaFileScanLoader) create(coroutineScopeOwner, (Continuation) supplier)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        UpgradeUtils.throwOnFailure($result);
        ArrayList list = new ArrayList();
        Cursor cursor = this.$cursor;
        // Because the body runs before any check, an empty cursor makes the reads throw inside the
        // try, and an empty list is still stored.
        cursor.moveToFirst();
        do {
            // An exception on a row skips that row only and the walk continues.
            try {
                CacheEntry entry = new CacheEntry();
                entry.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                entry.key = entry.path;
                entry.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                entry.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                // The same _size column is read as a long for the raw value and as a double for
                // the label.
                entry.label = ByteSize.formatSize(cursor.getDouble(cursor.getColumnIndexOrThrow("_size")));
                list.add(entry);
            } catch (Exception e) {
            }
        } while (!cursor.isClosed() && cursor.moveToNext());
        // Also reached when every row failed, so an empty list can be stored.
        SpecialDataStore.store.setItems(list);
        return Unit.INSTANCE;
    }
}
