package com.obvovex.zaozi.ui.cmty.comment

/**
 * Labels shown in the comment menu.
 */
const val COMMENT_MENU_REPLY = "回复"
const val COMMENT_MENU_DELETE = "删除"
