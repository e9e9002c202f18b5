/*
 * Runs MediaFileQueryLoader over the cursor on the IO dispatcher, then posts Tag("special") on the
 * default EventBus. This is the same tag DrareBexJob posts, so the tag alone does not identify
 * this job.
 */
package app.media

import android.database.Cursor
import app.model.Tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SpecialScanJob(
    private val cursor: Cursor
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the SpecialScanJob logic asynchronously.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            MediaFileQueryLoader(cursor, null).invoke(this, null)
        }
        finish()
    }

    /**
     * Post Tag("special")
     */
    private fun finish() {
        EventBus.getDefault().post(Tag("special"))
    }
}
