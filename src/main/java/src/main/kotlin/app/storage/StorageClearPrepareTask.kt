package app.storage

import alterel.ui.storageclear.StorageClearAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Counts the items of the given list through the adapter and passes the count on to
// totalSheetDot() on the main dispatcher.
internal suspend fun prepareStorageClear(
    storageClearAdapterObject: StorageClearAdapter,
    listObject: Ref.ObjectRef<Any>,
    clickCountInObject: Ref.ObjectRef<Any>
) {
    val clickCountIn = Ref.ObjectRef<Any>()
    // listObject must hold a List; any other value throws ClassCastException here.
    clickCountIn.element = storageClearAdapterObject.totalCount(listObject.element as List<JunkGroupModel>)
    // Only totalSheetDot runs on Main.
    withContext(Dispatchers.Main) {
        totalSheetDot(clickCountInObject, clickCountIn)
    }
}
