package com.obvovex.zaozi.utils

/**
 * 版本号版本比较 两个版本为 s1(this),s2 s1 > s2 返回 1 s1 <
 * s2 返回 -1 s1 = s2 返回 0
 */
fun String.compareVersion(s2: String): Int {
    // Trailing empty segments are dropped, so "1.2." compares equal to "1.2".
    val vals1 = split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val vals2 = s2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val min = vals1.size.coerceAtMost(vals2.size)
    for (i in 0 until min) {
        // An empty middle segment counts as 0. Non-numeric text throws NumberFormatException.
        val v1 = if ("" == vals1[i]) 0 else vals1[i].toInt()
        val v2 = if ("" == vals2[i]) 0 else vals2[i].toInt()
        if (v1 != v2) {
            return if (v1 - v2 > 0) 1 else -1
        }
    }
    // If the shared parts match, the longer string wins, so "1" vs "1.2.3" returns -1.
    return (vals1.size - vals2.size).coerceIn(-1, 1)
}
