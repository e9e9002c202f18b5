package app.drarebex

import alterel.ui.drarebex.DrareBexAdapter
import com.welsalor.alteRel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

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
