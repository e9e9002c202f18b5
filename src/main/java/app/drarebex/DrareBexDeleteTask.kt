package app.drarebex

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import alterel.ui.drarebex.DrareBexAdapter
import com.welsalor.alteRel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.common.CacheEntry
import app.upgrade.util.UpgradeUtils

// Processes the selected special-clean items one by one on the IO dispatcher, removing
// each selected item from the adapter's data list and reporting progress.
internal suspend fun deleteDrareBexItems(adapter: DrareBexAdapter) {
    var index = 0
    // The count is fixed before the loop, so it runs this many times even if selected changes
    // meanwhile.
    val total = adapter.selected.size
    while (index < total) {
        // capture the current index for the IO block
        val capturedIndex = Ref.IntRef()
        capturedIndex.element = index
        withContext(Dispatchers.IO) {
            DeleteSpecialItemCoroutine(capturedIndex, adapter)()
        }
        adapter.progressBar.progress = index
        adapter.statusText.text = adapter.activity?.getString(
            R.string.delect_progress, index, adapter.selected.size
        )
        // Removal is skipped when selected no longer has an entry at index.
        if (index < adapter.selected.size) {
            adapter.beans?.remove(adapter.selected[index])
        }
        index++
    }
    adapter.dialog.dismiss()
    // Cleared only after the loop, which reads selected by index.
    adapter.selected.clear()
    adapter.notifyDataSetChanged()
}

/** Starts the delete of the selected documents, archives, music or downloads on the main scope. */
fun launchDeleteDrareBexItems(adapter: DrareBexAdapter): Job =
    UpgradeUtils.getScope().launch { deleteDrareBexItems(adapter) }

/** Deletes the file of the selected special-clean entry at index. */
internal class DeleteSpecialItemCoroutine(private val index: Ref.IntRef, private val adapter: DrareBexAdapter) {
    operator fun invoke(): Boolean? =
        UpgradeUtils.deleteFileByPath((adapter.selected.getOrNull(index.element) as? CacheEntry)?.key)
}
