package app.storage

import kotlinx.coroutines.Job
import app.upgrade.util.UpgradeUtils
import kotlinx.coroutines.launch
import alterel.ui.storageclear.StorageCommonActivity
import com.welsalor.alteRel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Processes the selected common-storage items one by one on the IO dispatcher, updating
// the progress views and removing each item from the adapter's data. Afterwards the
// dialog is dismissed, the selection cleared and the bottom bar updated.
internal suspend fun deleteCommonStorage(activity: StorageCommonActivity) {
    val adapter = activity.adapter
    val selectedItems = adapter?.selectedItems
    // Without adapter or selection the loop is skipped, but the dialog below is still dismissed.
    if (adapter != null && selectedItems != null) {
        // The count is fixed before the loop and also serves as the total in the progress text.
        val nameAndFileSize = selectedItems.size
        var index = 0
        while (index < nameAndFileSize) {
            val progress = Ref.IntRef()
            progress.element = index
            // Each item's IO step finishes before its progress and list update.
            withContext(Dispatchers.IO) { SelectedNameContinuation(activity, progress, null).invoke(this, null) }
            activity.progressBar.progress = index
            val currentAdapter = activity.adapter
            if (currentAdapter != null && currentAdapter.selectedItems != null) {
                activity.sizeText.setText(
                    activity.getString(
                        R.string.delect_progress,
                        index,
                        nameAndFileSize
                    )
                )
            }
            if (currentAdapter != null) {
                val items = currentAdapter.selectedItems
                if (items != null) {
                    // Throws if the selection now has fewer than index + 1 entries.
                    val item = items[index]
                    currentAdapter.data?.remove(item)
                    currentAdapter.notifyDataSetChanged()
                }
            }
            index++
        }
    }
    activity.dialog.dismiss()
    val finalAdapter = activity.adapter
    if (finalAdapter != null) {
        // Throws NullPointerException if selectedItems is null at this point.
        val items = finalAdapter.selectedItems!!
        items.clear()
        val listener = finalAdapter.listener
        if (listener != null) {
            (listener as StorageCommonActivity).updateFooter(
                items.size,
                finalAdapter.formatTotalSize(items),
                false
            )
        }
        finalAdapter.notifyDataSetChanged()
    }
}

/** Starts the delete of the selected empty folders, APKs or big files on the main scope. */
fun launchDeleteCommonStorage(activity: StorageCommonActivity): Job =
    UpgradeUtils.getScope().launch { deleteCommonStorage(activity) }
