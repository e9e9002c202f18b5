package alterel.loader;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.media.ApkCleanJob;

import app.upgrade.util.UpgradeUtils;


import kotlinx.coroutines.CoroutineScope;

/**
 * Lists .apk files from MediaStore and hands the cursor to ApkCleanJob on this loader's own
 * coroutine scope.
 */
public final class ApkLoader implements LoaderManager.LoaderCallbacks, CoroutineScope {
    public final CoroutineScope scope;
    public final String[] projection = new String[]{"_data"};
    public final Context context;

    public ApkLoader(FragmentActivity context) {
        UpgradeUtils.checkNotNullWithMessage(context, "context");
        this.context = context;
        this.scope = UpgradeUtils.createScope();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        context.grantUriPermission(context.getPackageName(), MediaStore.Files.getContentUri("external"), 1);
        // SQLite LIKE ignores ASCII case, so ".APK" also matches; the most recently added files
        // come first.
        return new CursorLoader(this.context, MediaStore.Files.getContentUri("external"), projection, "_data LIKE '%.apk'", null, "date_added DESC");
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        Cursor data = (Cursor) obj;

        UpgradeUtils.checkNotNullWithMessage(loader, "loader");
        if (data == null) return;
        // CursorLoader closes an old cursor when newer data arrives or on reset, so a closed one
        // is skipped; launch failures are swallowed.
        if (!data.isClosed()) {
            try {
                UpgradeUtils.launch(this, null,
                        new ApkCleanJob(data), 3);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        UpgradeUtils.checkNotNullWithMessage(loader, "loader");

    }


}
