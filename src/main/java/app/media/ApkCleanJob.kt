package app.media

import android.database.Cursor
import app.event.ApkEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ApkCleanJob(
    private val cursor: Cursor
) {
    /**
     * Runs the ApkCleanJob logic asynchronously.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ApkCategoryLoader(cursor).run()
        }
        // finish() runs only after withContext returns, so ApkEvent("apk") is posted once the
        // loader's pass over the cursor has ended.
        finish()
    }

    /**
     * Post ApkEvent("apk")
     */
    private fun finish() {
        EventBus.getDefault().post(ApkEvent("apk"))
    }
}
