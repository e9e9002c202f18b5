package speedtest

import alterel.ui.testnetspeed.TestNetSpeedActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** On leaving the speed test: stops its jobs and deletes the upload and download files. */
class ScanWorker(private val activity: TestNetSpeedActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.animator?.let { animator -> activity.runOnUiThread { animator.cancel() } }
        activity.downloadTask?.cancel()
        activity.uploadTask?.cancel()
        activity.uploadFilePath?.let { File(it).delete() }
        activity.downloadFilePath?.let { File(it).delete() }
    }
}
