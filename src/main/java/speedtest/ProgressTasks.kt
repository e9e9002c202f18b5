package speedtest

import alterel.ui.testnetspeed.TestNetSpeedActivity
import android.widget.TextView
import com.welsalor.alteRel.R
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/** "12.34 KB/s" or "1.23 MB/s" for bytes moved in ms milliseconds. */
fun formatSpeed(bytes: Long, ms: Long): String {
    val kbPerSecond = bytes * 1000.0 / 1024.0 / ms
    return if (kbPerSecond >= 1024) String.format(Locale.US, "%.2f MB/s", kbPerSecond / 1024)
    else String.format(Locale.US, "%.2f KB/s", kbPerSecond)
}

/** Shows the download speed so far; runs on the main thread. */
class DownloadProgressTask(
    private val activity: TestNetSpeedActivity,
    private val bytes: IntRef,
    private val time: LongRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.findViewById<TextView>(R.id.downloadSpeedText)!!.text = formatSpeed(bytes.element.toLong(), time.element)
    }
}

/** Shows the upload speed so far; runs on the main thread. */
class UploadProgressTask(
    private val activity: TestNetSpeedActivity,
    private val bytes: IntRef,
    private val time: LongRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.findViewById<TextView>(R.id.upSpeedText)!!.text = formatSpeed(bytes.element.toLong(), time.element)
    }
}
