/*
 * Adds File helpers for recursive deletion and MIME lookup by name.
 */
@file:JvmName("FilesKm")
@file:JvmMultifileClass

package pritaria.io

import java.io.File
import pritaria.text.getMimeType

/**
 * 删除所有文件
 */
fun File?.deleteAll(): Boolean {
    // A null receiver returns true.
    return this?.deleteRecursively() ?: true
}

// 获得文件mimeType
fun File.getMimeType() = name.getMimeType("file/*")
