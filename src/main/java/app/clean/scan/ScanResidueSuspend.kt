package app.clean.scan

import alterel.ui.specialappclean.GuidcleanAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ScanResidueSuspend(
    adapter: GuidcleanAdapter,
    listFlow: Ref.ObjectRef<Any?>,
    resultFlow: Ref.ObjectRef<Any?>
) {
    // Runs on the caller's dispatcher. A null or non-List listFlow.element throws here.
    var number = adapter.formatTotalSize(listFlow.element as List<*>)
    // hand the computed value over on the main thread
    withContext(Dispatchers.Main) {
        (resultFlow.element as StorageViewHolder?)?.sizeText?.text = number
    }
}

// Entry point for Java: runs the size update on IO in the adapter's scope.
fun launchScanResidueSuspend(adapter: GuidcleanAdapter, listFlow: Ref.ObjectRef<Any?>, resultFlow: Ref.ObjectRef<Any?>) {
    adapter.launch(Dispatchers.IO) { ScanResidueSuspend(adapter, listFlow, resultFlow) }
}
