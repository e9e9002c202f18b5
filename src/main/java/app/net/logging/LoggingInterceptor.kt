/*
 * Adds configured headers to outgoing OkHttp requests and, when logging is on, writes boxed
 * request and response logs through HttpLogUtil. Each call runs in a fixed order: the ignored-path
 * check, the header merge, the logging gate, request logging chosen by method and content type,
 * then the timed call down the chain and response logging. Ignored requests skip every later step.
 * Text response bodies are fully buffered and read from a copy of that buffer, so the Response
 * handed back still has its body unread.
 */
package app.net.logging

import app.net.logging.LogDefaults.LINE_SEPARATOR
import app.net.logging.LogDefaults.LOG_BEGIN
import app.net.logging.LogDefaults.LOG_END
import app.net.logutil.HttpLogUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSource
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.TimeUnit

internal class LoggingInterceptor(val config: LoggingConfig) : Interceptor {
    /**
     * Copied once from the config at construction, so later changes to the config's flag or
     * ignored-path list object are not seen here.
     */
    val logBody: Boolean
    val charset: Charset
    val ignoredPaths: ArrayList<String>

    init {
        logBody = this.config.logEnabled
        charset = Charset.forName("UTF-8")
        ignoredPaths = this.config.ignoredPaths
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val ignoredPaths = ignoredPaths
        // An empty list skips the scan; otherwise the loop goes through every entry, and any entry
        // found as a substring of the encoded path marks the request as ignored.
        if (0 < ignoredPaths.size) {
            var ignore = false
            for (path in ignoredPaths) {
                if (request.url().encodedPath().contains(path)) {
                    ignore = true
                }
            }
            // Ignored requests go out unchanged, with no header merge and no logging.
            if (ignore) return chain.proceed(request)
        }
        val config: LoggingConfig = config
        if (0 < config.headersBuilder.build().size()) {
            val newBuilder: Request.Builder = request.newBuilder()
            // headers() replaces all request headers with the configured set, and the originals
            // are then appended, so a shared name keeps both values: config X-A:1 plus request
            // X-A:2 gives X-A:1 and X-A:2.
            newBuilder.headers(config.headersBuilder.build())
            for (headerName in request.headers().names()) {
                // get() returns only the last value for a name, so a request header with several
                // values contributes only one of them.
                val headerValue: String = request.headers().get(headerName) ?: continue
                newBuilder.addHeader(headerName, headerValue)
            }
            request = newBuilder.build()
        }
        // With logging off, the request still carries the merged headers.
        if (!logBody) return chain.proceed(request)
        val requestBody = request.body()
        val contentType: MediaType? = if (requestBody != null) requestBody.contentType() else null
        val subtype: String? = contentType?.subtype()
        if (config.logRequest && request.method() == "GET") {
            HttpLogUtil.logRequest(config, request)
        } else if (config.logRequest && isTextContentType(subtype)) {
            HttpLogUtil.logRequest(config, request)
        } else if (config.logRequest) {
            // Non-GET requests whose body is not text are summarised by hand: content type, length
            // and, for url-encoded FormBody bodies, the fields.
            val tag = config.getTag(true)
            val sb = StringBuilder("  ")
            sb.append(LINE_SEPARATOR).append(LOG_BEGIN).append(LINE_SEPARATOR)
            sb.append(HttpLogUtil.describeRequest(request, false))

            //print request body
            val bodyHeader = "\u2551 " + LINE_SEPARATOR + "\u2551 Body:" + LINE_SEPARATOR
            var body = ""
            val httpRequest: Request = request.newBuilder().build()
            val requestBody1: RequestBody? = httpRequest.body()
            if (requestBody1 != null) {
                val contentType1: MediaType? =
                    requestBody1.contentType()
                if (contentType1 != null) {
                    body += ("Content-Type: $contentType1")
                }
                // An unknown length is reported as -1, so that case and an empty body both leave
                // out the Content-Length line.
                if (requestBody1.contentLength() > 0) {
                    body += (LINE_SEPARATOR + "Content-Length: " + requestBody1.contentLength())
                }
                if (contentType1 != null && contentType1.toString().contains("application/x-www-form-urlencoded")) {
                    body += LINE_SEPARATOR
                    if (requestBody1 is FormBody) {
                        val formBody: FormBody = requestBody1
                        val size: Int = formBody.size()
                        if (size > 0) {
                            var i = 0
                            while (i < size) {
                                val key: String = formBody.name(i)
                                val value: String = formBody.value(i)
                                body += (key + "=" + value + "&")
                                ++i
                            }
                        }
                        // Removes the final '&' left by the loop, e.g. "a=1&b=2&" becomes
                        // "a=1&b=2".
                        body = body.take(body.length - 1)
                    }
                }
            }

            //print result
            val logContent: String = body
            // Split into lines for formatLines; trailing empty pieces are dropped.
            val logContentLines: Array<String> =
                logContent.split(LINE_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            sb.append(bodyHeader + HttpLogUtil.formatLines(logContentLines, false))
            sb.append(LOG_END)
            HttpLogUtil.log(tag, sb.toString())
        }
        // The measured time covers the whole rest of the chain, including the network round trip.
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        if (config.logResponse) {
            val url = request.url()
            val chainMs: Long
            chainMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            val headers = response.headers().toString()
            val code = response.code()
            val successful = response.isSuccessful()
            val responseBody: ResponseBody? = response.body()
            val contentType: MediaType? =
                responseBody?.contentType()
            // Falls back to the raw Content-Type header when the body has no parsed media type,
            // and then to "", which no text check matches.
            var subtype: String? = contentType?.subtype()
                ?: response.headers().get("Content-Type") ?: ""
            // Non-text responses, and responses whose subtype matches none of the text checks, are
            // logged with their headers, status and timing only.
            if (isTextContentType(subtype)) {
                //read the entire response body
                if (responseBody != null) {
                    val source: BufferedSource = responseBody.source()
                    // Pulls the entire body into the source's buffer; clone() then reads a copy,
                    // so the caller can still consume the original bytes.
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer()
                    val result = HttpLogUtil.formatBody(buffer.clone().readString(charset))
                    val tag = config.getTag(false)
                    val sb = StringBuilder("  ")
                    sb.append(LINE_SEPARATOR).append(LOG_BEGIN).append(LINE_SEPARATOR)
                        .append(HttpLogUtil.describeResponse(headers, chainMs, code, successful, url, false))
                    val bodyHeader = "\u2551 " + LINE_SEPARATOR + "\u2551 Body:" + LINE_SEPARATOR
                    val lines: Array<String> = HttpLogUtil.formatBody(result)
                        .split(LINE_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val logText = sb.append(bodyHeader + HttpLogUtil.formatLines(lines, false)).append(LOG_END).toString()
                    // Chunks of 4000 characters: a 9000-character log goes out as three calls
                    // covering 0–4000, 4000–8000 and 8000–9000.
                    if (config.splitLongLogs) {
                        // log long output in chunks of 4000 characters
                        if (logText.length > 4000) {
                            var start = 0
                            while (start < logText.length) {
                                val end = start + 4000
                                if (end < logText.length) {
                                    HttpLogUtil.log(tag, logText.substring(start, end))
                                } else {
                                    HttpLogUtil.log(tag, logText.substring(start, logText.length))
                                }
                                start = end
                            }
                        } else {
                            HttpLogUtil.log(tag, logText)
                        }
                    } else {
                        HttpLogUtil.log(tag, logText)
                    }
                }
            } else {

                //http logs
                HttpLogUtil.log(
                    config.getTag(false),
                    "  " + LINE_SEPARATOR + LOG_BEGIN + LINE_SEPARATOR +
                        HttpLogUtil.describeResponse(headers, chainMs, code, successful, url, false) + LOG_END
                )
            }
        }
        // Always the response from chain.proceed, whether or not it was logged.
        return response
    }

    /**
     * Check content type is text or not
     *
     * @param subtype string subtype
     * @return boolean is text or not
     */
    private fun isTextContentType(subtype: String?): Boolean {
        // Matching is by substring, so subtypes such as "vnd.api+json" or "xhtml+xml" count as
        // text; null counts as not text.
        if (subtype == null) return false
        return subtype.contains("json")
                || subtype.contains("xml")
                || subtype.contains("plain")
                || subtype.contains("html")
    }
}
