/*
 * Deletes each selected entry's file on the IO dispatcher, using the entry's title as the path,
 * then updates the progress bar, title text and list on the caller's context. When every entry is
 * done, it dismisses the dialog and reports an emptied selection.
 */
package app.clean.dialog

import alterel.ui.specialappclean.commonadapter.commonAdapter
import app.upgrade.util.UpgradeUtils
import com.welsalor.alteRel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAppsJob(
    private val adapter: commonAdapter
) : suspend (CoroutineScope) -> Unit {

    /** Java launches the job as a block; the second argument is the unused completion. */
    constructor(adapter: commonAdapter, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(adapter)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Runs the DeleteAppsJob logic asynchronously.
     */
    suspend fun run() {
        val selectedItems = adapter.selectedBeans
        val count = selectedItems.size

        for (index in 0..<count) {
            withContext(Dispatchers.IO) {
                UpgradeUtils.deleteFileByPath(selectedItems[index].title)
            }

            // Progress and text use the zero-based index, so for three items they show 0, 1 and 2
            // of 3.
            adapter.progressBar.progress = index
            adapter.titleView.text = adapter.activity?.getString(
                R.string.delect_progress,
                index,
                selectedItems.size
            )
            adapter.beans?.remove(selectedItems[index])
            adapter.notifyDataSetChanged()
        }

        adapter.dialog.dismiss()
        // The selection list is cleared before updateSelectionState, so the size and total passed
        // reflect the emptied selection.
        val listener = adapter.selectedBeans
        listener.clear()
        adapter.mListen.updateSelectionState(
            listener.size,
            adapter.formatTotalSize(listener),
            false
        )
        adapter.notifyDataSetChanged()
    }
}
