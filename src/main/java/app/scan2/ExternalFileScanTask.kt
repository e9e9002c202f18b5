package app.scan2

import android.os.Environment
import android.util.Log
import store.CleanDataStore
import app.model.Tag
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

// Runs the scan of the external storage root on the IO dispatcher, logs the elapsed time,
// then marks the shared store as complete and no longer scanning and posts a
// "load_success" event.
internal suspend fun scanExternalFiles() {
    // Twice E0() capped at 8, e.g. 3 gives 6 and 5 gives 8.
    val batchSize = Math.min(Runtime.getRuntime().availableProcessors() * 2, 8)
    val fileDate = Ref.IntRef().apply { element = batchSize }
    val storageFiles = Environment.getExternalStorageDirectory().listFiles() ?: arrayOf()
    val files = Ref.ObjectRef<Array<File>>().apply { element = storageFiles }
    val fileScanSize = Ref.IntRef().apply { element = storageFiles.size }
    val start = System.currentTimeMillis()
    Log.e("cc", "run:time ")
    // Suspends until the whole scan returns, so the timing below covers it.
    withContext(Dispatchers.IO) { ScanAllCoroutine(fileDate, fileScanSize, files, null).invoke(this, null) }
    Log.e("cc", "run: " + (System.currentTimeMillis() - start))
    // The flags are set only after the scan has finished, so readers never see complete while
    // scanning.
    with(CleanDataStore.state) {
        fileScanned = true
        scanning = false
    }
    EventBus.getDefault().post(Tag("load_success"))
}
