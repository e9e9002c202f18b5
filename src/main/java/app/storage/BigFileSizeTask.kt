package app.storage

import app.common.ByteSize
import kotlinx.coroutines.CoroutineScope
import store.CleanDataStore
import storage.StorageType
import alterel.ui.storageclear.StorageClearAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Sums the sizes of the big files in the shared store, formats the total and hands it
// on to the main dispatcher.
internal suspend fun computeBigFileSize(
    storageClearAdapterObject: StorageClearAdapter,
    listObject: Ref.ObjectRef<Any>
) {
    val result = Ref.ObjectRef<String>()
    var totalSize = 0L
    // An empty list leaves the total at 0 before formatting.
    CleanDataStore.state.getItems(StorageType.BIGFILE).forEach { totalSize += it.size }
    result.element = ByteSize.formatSize(totalSize.toDouble())
    // The total is computed on the caller's dispatcher; only the display step runs on Main.
    withContext(Dispatchers.Main) {
        SizeTextContinuation(listObject, result, null).invoke(this, null)
    }
}

/** Launchable from Java: sums the big files and shows the total in the holder. */
class BigFileSizeTask(
    private val adapter: StorageClearAdapter,
    private val holder: Ref.ObjectRef<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = computeBigFileSize(adapter, holder)
}
