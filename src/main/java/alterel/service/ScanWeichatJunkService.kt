package alterel.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import app.common.MediaItem
import app.model.SelectionLists
import app.scan2.scanWeChatJunk
import files.FileType
import groups.FileGroups
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

/**
 * Scans WeChat's folders on external storage into FileGroups, one scan at a time, and stamps
 * sp_settings/SCAN_WEICHAT_JUNK_TIME when it ends.
 */
class ScanWeichatJunkService : Service() {
    /** The storage root the WeChat folders are looked up under. */
    @JvmField
    var weChatDataUri: Uri? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val groups = FileGroups.instance
        if (groups.scanning) return START_NOT_STICKY
        groups.scanning = true
        // rows spin again until this scan has refilled their lists
        groups.firstScanDone = false
        groups.secondScanDone = false
        groups.thirdScanDone = false
        groups.fourthScanDone = false
        groups.fifthScanDone = false
        synchronized(groups.files) { groups.files.clear() }
        weChatDataUri = Uri.fromFile(Environment.getExternalStorageDirectory())
        scope.launch {
            try {
                scanWeChatJunk(this@ScanWeichatJunkService)
            } finally {
                getSharedPreferences("sp_settings", Context.MODE_PRIVATE).edit()
                    .putLong("SCAN_WEICHAT_JUNK_TIME", System.currentTimeMillis()).apply()
                groups.scanning = false
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    companion object {
        /**
         * WeChat's folders under the storage root: the old data root (tencent/MicroMsg, with WeiXin
         * saves and Download), the data root of WeChat 8 (Android/data/com.tencent.mm/MicroMsg,
         * readable by File below Android 11), and where WeChat 8 saves pictures/videos and
         * received files (Pictures/WeiXin, Download/WeiXin).
         */
        @JvmField
        val WECHAT_DIRS = arrayOf(
            "tencent/MicroMsg",
            "Android/data/com.tencent.mm/MicroMsg",
            "Pictures/WeiXin",
            "Download/WeiXin"
        )
        private const val DAY = 24L * 60 * 60 * 1000

        /** The type by the app's extension rules (UiActionTask, ScanTask); null = not listed. */
        @JvmStatic
        fun typeOf(name: String): FileType? {
            val n = name.lowercase()
            return when {
                n.lastIndexOf(".mp4") != -1 || n.lastIndexOf(".mov") != -1 || n.lastIndexOf(".rmvb") != -1 -> FileType.VIDEO
                n.lastIndexOf(".apk") != -1 -> null
                n.lastIndexOf(".mp3") != -1 || n.lastIndexOf(".amr") != -1 || n.lastIndexOf(".wav") != -1 -> FileType.AUDIO
                n.lastIndexOf(".zip") != -1 || n.lastIndexOf(".jar") != -1 || n.lastIndexOf(".7z") != -1 -> null
                n.lastIndexOf(".log") != -1 || n.lastIndexOf(".tmp") != -1 || n.lastIndexOf(".temp") != -1 -> null
                n.lastIndexOf(".txt") != -1 || n.lastIndexOf(".js") != -1 || n.lastIndexOf(".pdf") != -1 || n.lastIndexOf(".doc") != -1 -> FileType.DOC
                n.lastIndexOf(".jpg") != -1 || n.lastIndexOf(".png") != -1 || n.lastIndexOf(".gif") != -1 -> FileType.PIC
                else -> null
            }
        }

        /**
         * Walks the WeChat folders under [root] and files each typed file into FileGroups: into
         * `files` and into its type's list by age (7 days, 30 days, older). Types without a list
         * (EMOJ) are left out. On Android 10+ the item's uri is its MediaStore uri when MediaStore
         * knows the file, else a file uri.
         */
        @JvmStatic
        fun scanFolders(root: Uri?, context: Context) {
            val base = root?.path?.let { File(it) } ?: return
            val groups = FileGroups.instance
            val now = System.currentTimeMillis()
            for (dir in WECHAT_DIRS) {
                val top = File(base, dir)
                val ids = mediaIds(context, top)
                top.walkTopDown().filter { it.isFile && !it.isHidden }.forEach { file ->
                    val type = typeOf(file.name) ?: return@forEach
                    val lists: SelectionLists = groups.selections[type] ?: return@forEach
                    val item = MediaItem()
                    item.title = file.path
                    item.album = file.name
                    item.size = file.length()
                    item.dateModified = file.lastModified()
                    val id = ids[file.path]
                    item.uri = if (id != null) Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), id.toString()) else Uri.fromFile(file)
                    val age = now - item.dateModified
                    when {
                        age <= 7 * DAY -> lists.week.add(item)
                        age <= 30 * DAY -> lists.halfyear.add(item)
                        else -> lists.early.add(item)
                    }
                    synchronized(groups.files) { groups.files.add(item) }
                }
            }
        }

        private fun mediaIds(context: Context, dir: File): Map<String, Long> {
            val ids = HashMap<String, Long>()
            if (Build.VERSION.SDK_INT < 29 || !dir.isDirectory) return ids
            try {
                context.contentResolver.query(
                    MediaStore.Files.getContentUri("external"), arrayOf("_id", "_data"),
                    "_data LIKE ?", arrayOf(dir.path + "/%"), null
                )?.use { c -> while (c.moveToNext()) ids[c.getString(1)] = c.getLong(0) }
            } catch (e: Exception) {
            }
            return ids
        }
    }
}
