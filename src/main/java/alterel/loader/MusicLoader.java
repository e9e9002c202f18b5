package alterel.loader;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.media.SpecialFileJob;

import app.upgrade.util.UpgradeUtils;


import kotlinx.coroutines.CoroutineScope;

/**
 * Queries audio by MIME type, newest additions first, and hands the cursor to SpecialFileJob.
 */
public final class MusicLoader implements LoaderManager.LoaderCallbacks, CoroutineScope {
    /**
     * Each ? is bound in order to an entry of mimeTypes, so the placeholders and the array must
     * keep the same count, two here.
     */
    public final String selection = "mime_type = ? or mime_type = ?";
    public final String[] projection = new String[]{"date_added", "_display_name", "_size", "_data"};
    /**
     * Exact matches only; any other audio type, even of a similar format, is left out.
     */
    public final String[] mimeTypes = new String[]{"audio/mpeg", "audio/ogg"};
    public final Context context;
    public final CoroutineScope scope;

    public MusicLoader(Context context) {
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
        return new CursorLoader(this.context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, mimeTypes, "date_added DESC");
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        Cursor data = (Cursor) obj;
        UpgradeUtils.checkNotNullWithMessage(loader, "loader");
        if (data == null) return;
        // Launch failures are swallowed, and the cursor is passed on without checking whether it
        // is still open.
        try {
            UpgradeUtils.launch(this, null,
                    new SpecialFileJob(data), 3);
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        UpgradeUtils.checkNotNullWithMessage(loader, "loader");

    }
}
