package alterel.loader;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.media.SpecialScanJob;

import app.upgrade.util.UpgradeUtils;


import kotlinx.coroutines.CoroutineScope;

/**
 * Finds zip, rar and 7z archives by path suffix and passes the cursor to SpecialScanJob.
 */
public final class ZipLoader implements LoaderManager.LoaderCallbacks, CoroutineScope {
    public final CoroutineScope scope;
    /**
     * SQLite LIKE matches these suffixes regardless of ASCII case; the parentheses keep the ORs
     * together if another condition is ANDed on.
     */
    public final String selection = "(_data LIKE '%.zip' or _data LIKE '%.rar' or _data LIKE '%.7z')";
    public final String[] projection = new String[]{"date_added", "_display_name", "_size", "_data"};
    public final Context context;

    public ZipLoader(Context context) {
        UpgradeUtils.checkNotNullWithMessage(context, "context");
        this.context = context;
        this.scope = UpgradeUtils.createScope();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        context.grantUriPermission(context.getPackageName(), MediaStore.Files.getContentUri("external"), 1);

        // No sort order is given, so rows arrive in the provider's default order.
        return new CursorLoader(this.context, MediaStore.Files.getContentUri("external"), projection, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        Cursor data = (Cursor) obj;
        UpgradeUtils.checkNotNullWithMessage(loader, "loader");
        if (data == null) return;
        // Launch failures are swallowed, and the cursor is handed on without checking that it is
        // still open.
        try {
            UpgradeUtils.launch(this, null,
                    new SpecialScanJob(data), 3);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        UpgradeUtils.checkNotNullWithMessage(loader, "loader");

    }

}
