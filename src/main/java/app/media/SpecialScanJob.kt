package app.media

import android.database.Cursor
import app.event.ApkEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SpecialScanJob(
    private val cursor: Cursor
) {
    /**
     * Runs the SpecialScanJob logic asynchronously.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            MediaFileQueryLoader(cursor).run()
        }
        // The "special" event goes out only after MediaFileQueryLoader returns from the IO
        // dispatcher, never before.
        finish()
    }

    /**
     * Post ApkEvent("special")
     */
    private fun finish() {
        EventBus.getDefault().post(ApkEvent("special"))
    }
}
