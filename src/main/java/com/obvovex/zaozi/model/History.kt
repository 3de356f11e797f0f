package com.obvovex.zaozi.model

/**
 * Two entries are equal only if keyword and updateTime both match.
 */
data class History(
        var keyword: String,
        var updateTime: Long
)
