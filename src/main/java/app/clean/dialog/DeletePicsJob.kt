package app.clean.dialog

import alterel.ui.specialappclean.commonadapter.commonPicAdapter
import com.welsalor.alteRel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeletePicsJob(
    private val adapter: commonPicAdapter
) {
    /**
     * Runs the DeletePicsJob logic asynchronously.
     */
    suspend fun run() {
        val selectedItems = adapter.selectBeans
        val count = selectedItems.size

        // Deletions run one at a time on the IO dispatcher, and the progress and list updates
        // follow each one.
        for (index in 0..<count) {
            withContext(Dispatchers.IO) {
                PicDeleteCoroutine(adapter, index).run()
            }

            adapter.mProgressBar.progress = index
            adapter.mProgressText.text = adapter.activity?.getString(
                R.string.delect_progress,
                index,
                selectedItems.size
            )
            // Each picture is removed from the adapter's data only after its deletion coroutine
            // returns.
            adapter.data?.remove(selectedItems[index])
            adapter.notifyDataSetChanged()
        }

        adapter.dialog.dismiss()
        val listener = adapter.selectBeans
        listener.clear()
        // The emptied selection is reported to the listener.
        adapter.listen.updateSelectionState(
            listener.size,
            adapter.formatTotalSize(listener),
            false
        )
        adapter.notifyDataSetChanged()
    }
}
