/*
 * Collects image folder results from the cursor into a list through ImageFolderLoader on the IO
 * dispatcher, then hands the list to the loader's observer as a PIC result.
 */
package app.media

import android.database.Cursor
import storage.StorageType
import alterel.loader.PicLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class PicLoadJob(private val loader: PicLoader, private val cursor: Cursor) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the PicLoadJob logic asynchronously.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val map = ArrayList<Any>()
        withContext(Dispatchers.IO) {
            ImageFolderLoader(cursor, map, loader, null).invoke(this, null)
        }
        // Delivery is skipped if the scope was cancelled.
        if (scope.isActive) {
            loader.observer?.onScanResultReady(StorageType.PIC, map)
        }
    }
}
