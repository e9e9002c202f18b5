/*
 * Downloads the resource at a URL with HTTP GET into the activity's download file and reports
 * progress while reading. Each chunk read adds to a running byte total and an elapsed-time value,
 * both held in Ref holders. Those holders go to DownloadProgressTask on the main dispatcher before
 * the chunk is written to disk. Any exception is printed and swallowed, so callers only see a
 * normal return.
 */
package speedtest

import alterel.ui.testnetspeed.TestNetSpeedActivity
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownloadTask(private val activity: TestNetSpeedActivity, private val url: String) {

    suspend fun run() {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Identity encoding keeps the server from compressing the body, so the counted bytes
            // are the body itself.
            connection.setRequestProperty("Accept-Encoding", "identity")
            connection.connectTimeout = 60000
            connection.readTimeout = 60000
            connection.requestMethod = "GET"
            connection.setRequestProperty("Connection", "Keep-Alive")
            connection.setRequestProperty(
                "Accept",
                "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8," +
                    "application/signed-exchange;v=b3;q=0.9"
            )
            connection.connect()

            val urlFilePath = connection.url.file
            val filename = urlFilePath.substring(urlFilePath.lastIndexOf(File.separatorChar) + 1)
            var fileOutputStream: FileOutputStream? = null
            val downloadFilePath = activity.downloadFilePath
            // Opening the stream truncates the file before the status is checked, so a non-200
            // reply leaves it empty.
            fileOutputStream = FileOutputStream(File(downloadFilePath))

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                fileOutputStream.close()
                return
            }

            val getInputStream = connection.inputStream
            val contentLength = connection.contentLength
            val bufferedInputStream = BufferedInputStream(getInputStream)
            // The same Ref objects go to every progress report, so each report reads the latest
            // totals.
            var readintLen = IntRef()
            var totalReadLen = IntRef()
            val getBuffer = ByteArray(1024)

            val totalStartTime = System.currentTimeMillis()
            var time = LongRef()
            while (bufferedInputStream.read(getBuffer).also { readintLen.element = it } != -1) {
                totalReadLen.element += readintLen.element
                time.element = System.currentTimeMillis() - totalStartTime
                // Skips reporting until at least one millisecond has passed, so the elapsed time
                // handed on is never zero.
                if (time.element != 0L) {
                    // Report the progress on the main thread
                    withContext(
                        Dispatchers.Main,
                        DownloadProgressTask(activity, totalReadLen, time)
                    )
                }
                // Writes only the count just read, because the final read can fill less than the
                // 1024-byte buffer.
                fileOutputStream.write(getBuffer, 0, readintLen.element)
            }
            fileOutputStream.close()
            getInputStream.close()
            bufferedInputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
