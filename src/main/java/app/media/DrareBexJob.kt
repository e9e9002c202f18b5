/*
 * Runs MediaFileLoader over the cursor on the IO dispatcher. Once that call returns, it posts
 * Tag("special") on the default EventBus, so subscribers learn that the pass has ended.
 */
package app.media

import android.database.Cursor
import app.model.Tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class DrareBexJob(
    private val cursor: Cursor
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the DrareBexJob logic asynchronously.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            MediaFileLoader(cursor, null).invoke(this, null)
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
