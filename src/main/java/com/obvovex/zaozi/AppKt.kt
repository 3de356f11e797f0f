/*
 * Picks a usable file path for a selected media item: the cropped path, then the compressed path,
 * then the Android Q path on API 29 and up, then the original path. It returns an empty string
 * when none is set.
 */
package com.obvovex.zaozi

import android.os.Build
import com.luck.picture.lib.entity.LocalMedia

val LocalMedia.safePath: String
    get() {
        var path: String? = null
        if (isCut)//裁剪
        {
            path = cutPath
        }
        if (path.isNullOrEmpty() && isCompressed)//压缩
        {
            path = compressPath
        }
        if (path.isNullOrEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)//Q版本路径
        {
            path = androidQToPath
        }
        if (path.isNullOrEmpty())//原始路径
        {
            path = this.path
        }
        return path.orEmpty()
    }

// The callers' forms: media.getSafePath() and getSafePath(media).
@JvmName("safePathOf") fun LocalMedia.getSafePath() = safePath
/**
 * The JvmName values keep these two functions from clashing on the JVM with the property getter,
 * which has the same static signature.
 */
@JvmName("safePathOfMedia") fun getSafePath(media: LocalMedia) = media.safePath
