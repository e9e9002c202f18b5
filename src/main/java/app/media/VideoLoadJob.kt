/*
 * Fills a list with video folder results through VideoFolderLoader on the IO dispatcher, then
 * passes the list to the loader's observer as a VIDEO result.
 */
package app.media

import android.database.Cursor
import storage.StorageType
import alterel.loader.VideoLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class VideoLoadJob(
    private val loader: VideoLoader,
    private val cursor: Cursor
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the VideoLoadJob logic asynchronously.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val map = java.util.ArrayList<Any>()
        withContext(Dispatchers.IO) {
            VideoFolderLoader(cursor, map, loader, null).invoke(this, null)
        }
        // If the scope was cancelled while loading, the observer gets no result, not even a
        // partial list.
        if (scope.isActive) {
            loader.observer?.onScanResultReady(StorageType.VIDEO, map)
        }
    }
}
