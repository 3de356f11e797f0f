package com.obvovex.zaozi.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The app's cache lives in the internal cache dir and, when storage is mounted, the external one.
 */
object CacheUtil {

    /**
     * Deletes the contents of both cache dirs; the dirs themselves stay.
     */
    fun clearAllCache(context: Context) {
        deleteContent(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContent(context.externalCacheDir)
        }
    }

    private fun deleteContent(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

}
