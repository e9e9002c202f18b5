package alterel.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.scan2.scanExternalFiles
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import store.CleanDataStore

/** Runs the storage walk (empty folders, APKs, big files) once per start unless one is running, and saves its time. */
class ScanService : Service() {
    private val scope = MainScope()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val state = CleanDataStore.state
        if (!state.scanning) {
            state.scanning = true
            state.fileScanned = false
            scope.launch {
                try {
                    scanExternalFiles()
                    getSharedPreferences("sp_settings", MODE_PRIVATE).edit()
                        .putLong("SCAN_JUNK_TIME", System.currentTimeMillis()).apply()
                } finally {
                    state.scanning = false
                    stopSelf()
                }
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
