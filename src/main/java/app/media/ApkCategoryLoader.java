/*
 * Reads APK file paths from a cursor on a coroutine, looks up package info for each through
 * UpgradeUtils, and sorts the results into two expanded groups by the installed flag. The
 * installed group and the other group are published to the shared app store together, once the
 * whole cursor has been walked.
 */
package app.media;

import android.database.Cursor;

import java.util.ArrayList;

import model.AppGroup;
import app.common.CacheEntry;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import store.AppDataStoreHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.upgrade.util.UpgradeUtils;

public final class ApkCategoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Cursor $cursor;

    public ApkCategoryLoader(Cursor $cursor, Continuation completion) {
        super(2, completion);
        this.$cursor = $cursor;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a new instance bound to the same cursor, so every run reads that one
        // cursor and does not reopen it.
        return new ApkCategoryLoader(this.$cursor, completion);
    }

    @Override
    public final Object invoke(Object coroutineScopeOwner, Object supplier) {
        return ((ApkCategoryLoader) create(coroutineScopeOwner, (Continuation) supplier)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        UpgradeUtils.throwOnFailure($result);
        ArrayList fileList = new ArrayList();
        AppGroup root = new AppGroup();
        root.title = "已安装";
        root.expanded = true;
        root.items = new ArrayList();
        AppGroup unInstalled = new AppGroup();
        unInstalled.title = "未安装";
        unInstalled.expanded = true;
        unInstalled.items = new ArrayList();
        Unit unit = Unit.INSTANCE;
        Cursor cursor = this.$cursor;
        // A null or already closed cursor skips everything, including the store update, so the
        // store keeps whatever it held before.
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();
            do {
                try {
                    // Any failure for a row, such as a missing _data column or an unreadable APK,
                    // drops only that row, and the loop still advances.
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    CacheEntry info = UpgradeUtils.getApkInfoFromPath(string);
                    if (info.installed) {
                        root.items.add(info);
                    } else {
                        unInstalled.items.add(info);
                    }
                } catch (Exception e) {
                }
            } while (!cursor.isClosed() && cursor.moveToNext());
            // The installed group goes in first, so it comes before the other group in the stored
            // list.
            fileList.add(root);
            fileList.add(unInstalled);
            AppDataStoreHolder.store.setApps(fileList);
        }
        return unit;
    }
}
