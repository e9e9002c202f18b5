package app.storage

import alterel.ui.storageclear.StorageClearAdapter
import kotlinx.coroutines.CoroutineScope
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
    clickCountIn.element = StorageClearAdapter.countPaths(listObject.element as List<*>)
    // Only totalSheetDot runs on Main.
    withContext(Dispatchers.Main) {
        SheetCountContinuation(clickCountInObject, clickCountIn, null).invoke(this, null)
    }
}

/** Launchable from Java: counts the picture list and shows it in the holder. */
class StorageClearPrepareTask(
    private val adapter: StorageClearAdapter,
    private val list: Ref.ObjectRef<Any>,
    private val holder: Ref.ObjectRef<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = prepareStorageClear(adapter, list, holder)
}
