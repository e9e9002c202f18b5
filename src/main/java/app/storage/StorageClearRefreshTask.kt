package app.storage

import alterel.ui.storageclear.StorageClearAdapter
import kotlinx.coroutines.CoroutineScope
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
    clickCount.element = StorageClearAdapter.countPaths(listObject.element as List<*>)
    // Only Ldata runs on Main.
    withContext(Dispatchers.Main) {
        ItemCountContinuation(clickCountObject, clickCount, null).invoke(this, null)
    }
}

/** Launchable from Java: counts the video list and shows it in the holder. */
class StorageClearRefreshTask(
    private val adapter: StorageClearAdapter,
    private val list: Ref.ObjectRef<Any>,
    private val holder: Ref.ObjectRef<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshStorageClear(adapter, list, holder)
}
