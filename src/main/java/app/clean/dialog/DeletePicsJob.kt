package app.clean.dialog

import alterel.ui.specialappclean.commonadapter.commonPicAdapter
import android.os.Build
import app.upgrade.util.UpgradeUtils
import com.welsalor.alteRel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeletePicsJob(
    private val adapter: commonPicAdapter
) : suspend (CoroutineScope) -> Unit {

    /** Java launches the job as a block; the second argument is the unused completion. */
    constructor(adapter: commonPicAdapter, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(adapter)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Runs the DeletePicsJob logic asynchronously.
     */
    suspend fun run() {
        val selectedItems = adapter.selected
        val count = selectedItems.size

        // Deletions run one at a time on the IO dispatcher, and the progress and list updates
        // follow each one.
        for (index in 0..<count) {
            withContext(Dispatchers.IO) {
                val item = selectedItems[index]
                // From Android 10 a picture is deleted through its content uri.
                if (Build.VERSION.SDK_INT >= 29 && item.uri?.scheme == "content") {
                    adapter.activity?.contentResolver?.delete(item.uri, null, null)
                } else {
                    UpgradeUtils.deleteFileByPath(item.title)
                }
            }

            adapter.progressBar?.progress = index
            adapter.emptyView?.text = adapter.activity?.getString(
                R.string.delect_progress,
                index,
                selectedItems.size
            )
            // Each picture is removed from the adapter's data only after its deletion finishes.
            adapter.data?.remove(selectedItems[index])
            adapter.notifyDataSetChanged()
        }

        adapter.dialog.dismiss()
        val listener = adapter.selected
        listener.clear()
        // The emptied selection is reported to the listener.
        adapter.mListen.updateSelectionState(
            listener.size,
            adapter.formatTotalSize(listener),
            false
        )
        adapter.notifyDataSetChanged()
    }
}
