package quateria.core.content

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The app's own directories. The plain ones are on external storage when it is mounted, else the
 * inner (private internal) ones; named sub-directories are created on request.
 */
class AMStorage internal constructor(private val ctx: Context) {

    fun isExternalStorageAvailable() =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    val innerCacheDirectory: File
        get() = ctx.cacheDir

    val cacheDirectory: File
        get() = (if (isExternalStorageAvailable()) ctx.externalCacheDir else null) ?: innerCacheDirectory

    fun getCacheDirectory(name: String): File = File(cacheDirectory, name).apply { mkdirs() }

    val innerFilesDirectory: File
        get() = ctx.filesDir

    val filesDirectory: File
        get() = (if (isExternalStorageAvailable()) ctx.getExternalFilesDir(null) else null) ?: innerFilesDirectory

    fun getFilesDirectory(name: String): File = File(filesDirectory, name).apply { mkdirs() }

    val innerDownloadDirectory: File
        get() = File(innerFilesDirectory, Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }

    val downloadDirectory: File
        get() = (if (isExternalStorageAvailable()) ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) else null)
            ?: innerDownloadDirectory
}
