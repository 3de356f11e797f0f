package com.obvovex.zaozi.ui.cmty.tag

/**
 * 标签的viewmodel的data定义
 */
data class VTag(var id: Int, var vTitle: String)
