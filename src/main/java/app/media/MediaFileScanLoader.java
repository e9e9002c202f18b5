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
 * Reads path, display name and formatted size per cursor row and replaces the special data store's
 * items with that list.
 */
public final class MediaFileScanLoader extends SuspendLambda implements Function2 {
    public final Cursor $cursor;

    public MediaFileScanLoader(Cursor $cursor, Completion completion) {
        super(completion);
        this.$cursor = $cursor;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new MediaFileScanLoader(this.$cursor, completion);
    }

    @Override
    public final Object invoke(Object coroutineScopeOwner, Object supplier) {
        return ((MediaFileScanLoader) create(coroutineScopeOwner, (Completion) supplier)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        UpgradeUtils.throwOnFailure($result);
        ArrayList list = new ArrayList();
        Cursor cursor = this.$cursor;
        // With no rows the body still runs once. Its read fails inside the try, so an empty list
        // is stored.
        cursor.moveToFirst();
        do {
            // Rows that throw are dropped, and the loop continues with the next row.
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
