package app.storage

import app.common.ByteSize
import app.data.CleanDataStore
import app.enums.StorageEnum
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
    CleanDataStore.getInstance().getCommonData(StorageEnum.BIGFILE).forEach { totalSize += it.modified }
    result.element = ByteSize.formatByteToString(totalSize.toDouble())
    // The total is computed on the caller's dispatcher; only the display step runs on Main.
    withContext(Dispatchers.Main) {
        showBigFileSize(listObject, result)
    }
}
