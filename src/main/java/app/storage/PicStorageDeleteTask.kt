package app.storage

import kotlinx.coroutines.Job
import app.upgrade.util.UpgradeUtils
import kotlinx.coroutines.launch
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
    val selectedPaths = activity.adapter?.selectedPaths ?: return
    val size = selectedPaths.size
    var i = 0
    while (i < size) {
        // capture the current index for the IO block
        val capturedIndex = Ref.IntRef()
        capturedIndex.element = i
        withContext(Dispatchers.IO) { StoragePicDeleteTask(activity, capturedIndex, null).invoke(this, null) }
        activity.progressBar.progress = i
        activity.statusText.setText(
            activity.getString(
                R.string.delect_progress,
                i,
                activity.adapter?.selectedPaths?.size
            )
        )
        // Read from the adapter again each pass; get(i) throws if the list has fewer than i + 1
        // entries.
        val path = activity.adapter?.selectedPaths?.get(i)
        if (path != null) {
            val adapter = activity.adapter
            if (adapter != null) {
                val folders = adapter.mData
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

/** Starts the delete of the selected pictures or videos on the main scope. */
fun launchDeletePicStorage(activity: StoragePicActivity): Job =
    UpgradeUtils.getScope().launch { deletePicStorage(activity) }
