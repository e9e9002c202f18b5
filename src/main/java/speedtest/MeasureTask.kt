package speedtest

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Measures delay and loss to the configured host with TCP connects (no ping command): delay is
 * the mean connect time of the answered tries, loss the share of tries that failed.
 */
class MeasureTask(
    private val lost: ObjectRef<String>,
    private val delay: ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val host = SpeedSettings.pingHost()
        val port = SpeedSettings.pingPort()
        var failed = 0
        var total = 0L
        for (i in 0 until SpeedSettings.PING_COUNT) {
            val start = System.nanoTime()
            try {
                Socket().use { it.connect(InetSocketAddress(host, port), 1000) }
                total += System.nanoTime() - start
            } catch (e: IOException) {
                failed++
            }
        }
        val answered = SpeedSettings.PING_COUNT - failed
        delay.element = if (answered == 0) "--" else "${total / answered / 1_000_000} ms"
        lost.element = "${failed * 100 / SpeedSettings.PING_COUNT}%"
    }
}
