package app.storage

import alterel.ui.storageclear.StorageClearAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Counts the items of the given list through the adapter and passes the count on to
// Ldata() on the main dispatcher.
internal suspend fun refreshStorageClear(
    storageClearAdapterObject: StorageClearAdapter,
    listObject: Ref.ObjectRef<Any>,
    clickCountObject: Ref.ObjectRef<Any>
) {
    val clickCount = Ref.ObjectRef<Any>()
    // listObject must hold a List; any other value throws ClassCastException.
    clickCount.element = storageClearAdapterObject.totalCount(listObject.element as List<JunkGroupModel>)
    // Only Ldata runs on Main.
    withContext(Dispatchers.Main) {
        Ldata(clickCountObject, clickCount)
    }
}
