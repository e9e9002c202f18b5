package app.media

import android.database.Cursor
import app.event.ApkEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SpecialFileJob(
    private val cursor: Cursor
) {
    /**
     * Runs the SpecialFileJob logic asynchronously.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            MediaFileScanLoader(cursor).run()
        }
        // This posts the same "special" tag as DrareBexJob, so a subscriber cannot tell which
        // job finished.
        finish()
    }

    /**
     * Post ApkEvent("special")
     */
    private fun finish() {
        EventBus.getDefault().post(ApkEvent("special"))
    }
}
