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
import app.media.VideoLoadJob;

/**
 * Loads videos, newest first, for VideoLoadJob, which is also given this loader.
 */
public final class VideoLoader implements LoaderManager.LoaderCallbacks, CoroutineScope {
    public final CoroutineScope scope;
    public final String[] projection;
    public StorageEventListener observer;
    public final Context context;

    public VideoLoader(Context context) {
        UpgradeUtils.checkNotNullWithMessage(context, "context");
        this.context = context;
        this.scope = UpgradeUtils.createScope();
        // On API 29 and above the path column is relative_path, not _data; the remaining five
        // columns keep their positions.
        this.projection = Build.VERSION.SDK_INT >= 29 ? new String[]{"relative_path", "date_added", "_display_name", "_id", "bucket_id", "bucket_display_name"} : new String[]{"_data", "date_added", "_display_name", "_id", "bucket_id", "bucket_display_name"};
    }


    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }


    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        context.grantUriPermission(context.getPackageName(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1);

        // Lacking storage access, a loader without a URI or projection is returned, so no video
        // rows are queried.
        return PermissionUtils.hasStorageAccess() ? new CursorLoader(this.context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC") : new CursorLoader(this.context);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        Cursor data = (Cursor) obj;

        UpgradeUtils.checkNotNullWithMessage(loader, "loader");

        // Null and closed cursors are skipped, as CursorLoader closes the previous cursor on reset
        // or on new data; launch failures are swallowed.
        if (data != null && !data.isClosed()) {
            try {
                UpgradeUtils.launch(this, null,
                        new VideoLoadJob(this, data), 3);
            } catch (Exception e) {

            }

        }
    }


    @Override
    public void onLoaderReset(Loader loader) {
        UpgradeUtils.checkNotNullWithMessage(loader, "loader");

    }

}
