package com.obvovex.zaozi.utils

import android.content.Context

object PackageUtils {

    /**
     * The installed versionName, or "" when it cannot be read (no context, unknown package).
     */
    @JvmStatic
    fun getVersionName(context: Context?): String {
        if (context == null) return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
