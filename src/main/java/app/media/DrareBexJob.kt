package app.media

import android.database.Cursor
import app.event.ApkEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class DrareBexJob(
    private val cursor: Cursor
) {
    /**
     * Runs the DrareBexJob logic asynchronously.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            MediaFileLoader(cursor).run()
        }
        // The "special" event is posted only after MediaFileLoader has finished its pass on the IO
        // dispatcher.
        finish()
    }

    /**
     * Post ApkEvent("special")
     */
    private fun finish() {
        EventBus.getDefault().post(ApkEvent("special"))
    }
}
