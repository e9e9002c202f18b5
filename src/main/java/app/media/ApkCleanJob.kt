package app.media

import android.database.Cursor
import app.model.Tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ApkCleanJob(
    private val cursor: Cursor
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the ApkCleanJob logic asynchronously.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            ApkCategoryLoader(cursor, null).invoke(this, null)
        }
        // finish() runs only after withContext returns, so Tag("apk") is posted once the
        // loader's pass over the cursor has ended.
        finish()
    }

    /**
     * Post Tag("apk")
     */
    private fun finish() {
        EventBus.getDefault().post(Tag("apk"))
    }
}
