package app.media

import android.database.Cursor
import app.model.Tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SpecialFileJob(
    private val cursor: Cursor
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the SpecialFileJob logic asynchronously.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            MediaFileScanLoader(cursor, null).invoke(this, null)
        }
        // This posts the same "special" tag as DrareBexJob, so a subscriber cannot tell which
        // job finished.
        finish()
    }

    /**
     * Post Tag("special")
     */
    private fun finish() {
        EventBus.getDefault().post(Tag("special"))
    }
}
