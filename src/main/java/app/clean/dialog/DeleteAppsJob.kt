package app.clean.dialog

import alterel.ui.specialappclean.commonadapter.commonAdapter
import com.welsalor.alteRel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAppsJob(
    private val adapter: commonAdapter
) {
    /**
     * Runs the DeleteAppsJob logic asynchronously.
     */
    suspend fun run() {
        val selectedItems = adapter.selectBeans
        val count = selectedItems.size

        // Each item is deleted on the IO dispatcher, and the UI updates between items run back on
        // the caller's context.
        for (index in 0..<count) {
            withContext(Dispatchers.IO) {
                CommonAdapterPathCoroutine(adapter, index).run()
            }

            adapter.mProgressBar.progress = index
            adapter.mProgressText.text = adapter.activity?.getString(
                R.string.delect_progress,
                index,
                selectedItems.size
            )
            // The adapter's list drops each item right after its deletion finishes.
            adapter.beans?.remove(selectedItems[index])
            adapter.notifyDataSetChanged()
        }

        adapter.dialog.dismiss()
        val listener = adapter.selectBeans
        listener.clear()
        // The cleared selection is reported with size and total zeroed out.
        adapter.listener.updateSelectionState(
            listener.size,
            adapter.formatTotalSize(listener),
            false
        )
        adapter.notifyDataSetChanged()
    }
}
