package app.scan2

import alterel.service.ScanWeichatJunkService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the WeChat junk media scan of the given service on the IO dispatcher.
internal suspend fun scanWeChatJunk(scanWeichatJunkService: ScanWeichatJunkService) {
    // Suspends the caller until the media scan on IO (and the scan it launches) has finished.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, MediaScanCoroutine(scanWeichatJunkService, null) as suspend CoroutineScope.() -> Unit)
}
