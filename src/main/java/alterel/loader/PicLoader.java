package alterel.loader;

import app.common.PermissionUtils;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.upgrade.util.UpgradeUtils;


import kotlinx.coroutines.CoroutineScope;

import app.media.StorageEventListener;
import app.media.PicLoadJob;

/**
 * Loads images, newest first, for PicLoadJob, which also receives this loader.
 */
public final class PicLoader implements LoaderManager.LoaderCallbacks, CoroutineScope {
    public final CoroutineScope scope;
    public final String[] projection;
    public StorageEventListener observer;
    public final Context context;

    public PicLoader(Context context) {
        UpgradeUtils.checkNotNullWithMessage(context, "context");
        this.context = context;
        this.scope = UpgradeUtils.createScope();
        // From API 29 the first column is relative_path instead of _data; the other five columns
        // and their order stay the same.
        this.projection = Build.VERSION.SDK_INT >= 29 ? new String[]{"relative_path", "date_added", "_display_name", "_id", "bucket_id", "bucket_display_name"} : new String[]{"_data", "date_added", "_display_name", "_id", "bucket_id", "bucket_display_name"};
    }


    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }


    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        context.grantUriPermission(context.getPackageName(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        // Without storage access a loader with no query is returned, so no image rows are ever
        // requested.
        return PermissionUtils.hasStorageAccess() ? new CursorLoader(this.context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC") : new CursorLoader(this.context);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        Cursor data = (Cursor) obj;

        UpgradeUtils.checkNotNullWithMessage(loader, "loader");

        // A null or closed cursor is skipped, since CursorLoader closes an old cursor on reset or
        // when newer data arrives; launch failures are swallowed.
        if (data != null && !data.isClosed()) {
            try {
                UpgradeUtils.launch(this, null,
                        new PicLoadJob(this, data), 3);
            } catch (Exception e) {

            }

        }
    }


    @Override
    public void onLoaderReset(Loader loader) {
        UpgradeUtils.checkNotNullWithMessage(loader, "loader");

    }

}
