/*
 * Writes a zero-filled file at the activity's upload path, then posts it as a one-part multipart
 * form and reports progress while sending. The file gets one 1 MB block per unit of
 * SpeedSettings.uploadMb(). It is then read back in 32 KB chunks into the request body. The
 * running total and elapsed time are kept in Ref holders and handed to UploadProgressTask on the
 * main dispatcher. After the closing boundary is flushed, the first line of the reply is read.
 * IOExceptions are printed and swallowed.
 */
package speedtest

import alterel.ui.testnetspeed.TestNetSpeedActivity
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer

class FileUploadTask(private val activity: TestNetSpeedActivity, private val url: String) {

    suspend fun run() {
        try {
            // Fill the upload file with zeros (30 MB unless the setting says otherwise)
            val file = File(activity.getUploadFilePath())
            var fileOutputStream: FileOutputStream? = null
            val start = 0
            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
                fileOutputStream = FileOutputStream(file)
                val fileChannel = fileOutputStream.channel
                // Each ByteBuffer.allocate holds 1,048,576 zero bytes, so an uploadMb() of 30
                // gives 31,457,280 bytes, and zero or a negative value writes nothing.
                for (i in start until SpeedSettings.uploadMb()) {
                    fileChannel.write(ByteBuffer.allocate(1024 * 1024))
                }
                fileOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // Runs even after an IOException so the stream is released, and closing an
                    // already closed stream has no effect.
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val lineEnd = "\r\n"
            val twoHyphens = "--"
            val boundary = "******"
            val connection = URL(url).openConnection() as HttpURLConnection
            // Chunked mode sends the body in 256 KB pieces as it is written, instead of buffering
            // the whole file to learn its length.
            connection.setChunkedStreamingMode(256 * 1024)
            connection.doInput = true
            connection.doOutput = true
            connection.useCaches = false
            connection.requestMethod = "POST"
            connection.setRequestProperty("Connection", "Keep-Alive")
            connection.setRequestProperty("Charset", "UTF-8")
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=$boundary")

            val dataOutputStream = DataOutputStream(connection.outputStream)
            // The part starts with two hyphens plus the boundary from the Content-Type header, and
            // the closing line below adds two more hyphens.
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd)
            val fileName =
                activity.getUploadFilePath().substring(
                    activity.getUploadFilePath().lastIndexOf("/") + 1
                )
            dataOutputStream.writeBytes(
                "Content-Disposition: form-data; name=\"file\"; filename=\"$fileName\"$lineEnd"
            )
            dataOutputStream.writeBytes(lineEnd)

            val fis = FileInputStream(activity.getUploadFilePath())
            // 32 KB reads mean a 30 MB file triggers about 960 progress reports.
            val buffer = ByteArray(32 * 1024)
            var count = IntRef()
            var total = IntRef()
            val totalStartTime = System.currentTimeMillis()
            var time = LongRef()
            while (fis.read(buffer).also { count.element = it } != -1) {
                total.element += count.element
                time.element = System.currentTimeMillis() - totalStartTime
                // Skips reporting until at least one millisecond has passed, so the elapsed time
                // handed on is never zero.
                if (time.element != 0L) {
                    // Report the progress on the main thread
                    withContext(
                        Dispatchers.Main,
                        UploadProgressTask(activity, total, time)
                    )
                }
                // Writes only the count just read, because the final read may be shorter than the
                // buffer.
                dataOutputStream.write(buffer, 0, count.element)
            }
            fis.close()

            dataOutputStream.writeBytes(lineEnd)
            dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)
            dataOutputStream.flush()

            // Getting the input stream waits for the server's reply, so the method does not return
            // until the upload has been answered.
            val inputStream = connection.inputStream
            val result = BufferedReader(
                InputStreamReader(inputStream, "UTF-8")
            ).readLine()
            dataOutputStream.close()
            inputStream.close()
            connection.disconnect()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
