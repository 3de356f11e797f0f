package com.obvovex.zaozi.ui.identity

/**
 * Where the identity page was opened from; the value travels as the "extra_data" string argument.
 */
enum class Entrance(val value: String) {
    // 首次登录
    LOGIN("LOGIN"),
    // 首页宝宝卡片
    HOMELAND("HOMELAND")
}
