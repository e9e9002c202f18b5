package app.media;

import android.database.Cursor;

import java.util.ArrayList;

import apps.AppGroup;
import app.common.CacheEntry;
import continuation.Completion;
import app.function.Function2;
import lang.UnitValue;
import store.AppDataStoreHolder;
import util.SuspendLambda;
import app.upgrade.util.UpgradeUtils;

/**
 * Sorts the APK files listed in the cursor into two groups by install state and publishes both
 * groups to the app data store.
 */
public final class ApkCategoryLoader extends SuspendLambda implements Function2 {
    public final Cursor $cursor;

    public ApkCategoryLoader(Cursor $cursor, Completion completion) {
        super(completion);
        this.$cursor = $cursor;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new ApkCategoryLoader(this.$cursor, completion);
    }

    @Override
    public final Object invoke(Object coroutineScopeOwner, Object supplier) {
        return ((ApkCategoryLoader) create(coroutineScopeOwner, (Completion) supplier)).invokeSuspend(UnitValue.INSTANCE);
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
        UnitValue unit = UnitValue.INSTANCE;
        Cursor cursor = this.$cursor;
        // A null or closed cursor leaves the store untouched. Otherwise both groups are published,
        // even when empty.
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();
            // The closed check comes before moveToNext, so a cursor closed elsewhere ends the loop
            // instead of throwing.
            do {
                try {
                    // A row that fails to read or parse is skipped, and the remaining rows still
                    // load.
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
            fileList.add(root);
            fileList.add(unInstalled);
            AppDataStoreHolder.store.setApps(fileList);
        }
        return unit;
    }
}
