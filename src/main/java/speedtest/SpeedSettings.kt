package speedtest

import android.content.Context
import alterel.base.App
import android.content.SharedPreferences

/**
 * Where the speed test connects. The tree names no host, so each address is a setting in
 * sp_settings; the defaults point at this machine (the backend stand-in in stubs/backend).
 */
object SpeedSettings {
    const val DOWNLOAD_URL = "SPEEDTEST_DOWNLOAD_URL"
    const val UPLOAD_URL = "SPEEDTEST_UPLOAD_URL"
    const val PING_HOST = "SPEEDTEST_PING_HOST"
    const val PING_PORT = "SPEEDTEST_PING_PORT"
    const val UPLOAD_MB = "SPEEDTEST_UPLOAD_MB"
    const val PING_COUNT = 5

    private fun prefs(): SharedPreferences = App.appContext.getSharedPreferences("sp_settings", Context.MODE_PRIVATE)

    fun downloadUrl(): String = prefs().getString(DOWNLOAD_URL, null) ?: "http://127.0.0.1:8080/speedtest/download"

    fun uploadUrl(): String = prefs().getString(UPLOAD_URL, null) ?: "http://127.0.0.1:8080/speedtest/upload"

    fun pingHost(): String = prefs().getString(PING_HOST, null) ?: "127.0.0.1"

    fun pingPort(): Int = prefs().getInt(PING_PORT, 8080)

    /** Size of the upload file in MB (30 in the original). */
    fun uploadMb(): Int = prefs().getInt(UPLOAD_MB, 30)
}
