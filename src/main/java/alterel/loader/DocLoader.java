package alterel.loader;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.media.DrareBexJob;

import app.upgrade.util.UpgradeUtils;


import kotlinx.coroutines.CoroutineScope;

/**
 * Finds office and text documents by path suffix and passes the cursor to DrareBexJob.
 */
public final class DocLoader implements LoaderManager.LoaderCallbacks, CoroutineScope {
    /**
     * SQLite LIKE ignores ASCII case here; the parentheses keep the OR list grouped if another
     * condition is ANDed on, and each new extension needs its own clause.
     */
    public final String selection = "(_data LIKE '%.xls' or _data LIKE '%.docx' or _data LIKE '%.doc' or _data LIKE '%.txt' or _data LIKE '%.xlsx')";
    public final String[] projection = new String[]{"date_added", "_display_name", "_size", "_data"};
    public final Context context;
    public final CoroutineScope scope;

    public DocLoader(Context context) {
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
        // With no sort order given, rows come back in the provider's default order.
        return new CursorLoader(this.context, MediaStore.Files.getContentUri("external"), projection, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        Cursor data = (Cursor) obj;
        UpgradeUtils.checkNotNullWithMessage(loader, "loader");
        if (data == null) return;
        // Launch failures are swallowed, so this loader never reports them; the cursor's open
        // state is not checked first.
        try {
            UpgradeUtils.launch(this, null,
                    new DrareBexJob(data), 3);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        UpgradeUtils.checkNotNullWithMessage(loader, "loader");

    }
}
