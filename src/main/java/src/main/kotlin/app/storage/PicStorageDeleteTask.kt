package app.storage

import alterel.ui.storageclear.StoragePicActivity
import com.welsalor.alteRel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Processes the selected pictures one by one on the IO dispatcher, reporting progress and
// removing each selected path from the current folder's children. Afterwards the dialog
// is dismissed and the selection cleared. Nothing happens when there is no selection.
internal suspend fun deletePicStorage(activity: StoragePicActivity) {
    // With no adapter or no selected paths this returns before the dialog is dismissed.
    val selectedPaths = activity.adapter?.getSelectedPaths() ?: return
    val size = selectedPaths.size
    var i = 0
    while (i < size) {
        // capture the current index for the IO block
        val capturedIndex = Ref.IntRef()
        capturedIndex.element = i
        withContext(Dispatchers.IO) { DeletePicCoroutine(activity, capturedIndex)() }
        activity.progressBar.progress = i
        activity.statusText.setText(
            activity.getString(
                R.string.delect_progress,
                i,
                activity.adapter?.getSelectedPaths()?.size
            )
        )
        // Read from the adapter again each pass; get(i) throws if the list has fewer than i + 1
        // entries.
        val path = activity.adapter?.getSelectedPaths()?.get(i)
        if (path != null) {
            val adapter = activity.adapter
            if (adapter != null) {
                val folders = adapter.getFolders()
                val folderCount = folders?.size ?: 0
                val folderPosition = adapter.folderPosition
                // The path is removed only when folderPosition points at an existing folder.
                if (folderCount > folderPosition) {
                    folders?.get(folderPosition)?.children?.remove(path)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        i++
    }
    activity.dialog.dismiss()
    // Cleared only after the loop, which reads the selection by index.
    activity.adapter?.clearSelection()
}
