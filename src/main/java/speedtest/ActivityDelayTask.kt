/*
 * Lets this task be passed wherever a suspend CoroutineScope block is expected, and runs
 * ScanWorker on the IO dispatcher until it finishes.
 */
package speedtest

import alterel.ui.testnetspeed.TestNetSpeedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityDelayTask(private val activity: TestNetSpeedActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO, ScanWorker(activity))
    }
}
