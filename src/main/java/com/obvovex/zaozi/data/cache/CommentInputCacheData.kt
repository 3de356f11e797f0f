package com.obvovex.zaozi.data.cache

/**
 * 评论输入框的缓存数据：输入内容、提醒的用户ID和用户名
 * 缓存key值一般为动态id，评论对应id等等
 */
class CommentInputCacheData(
    val key: String,
    val content: String,
    val remindUIDs: String?,
    val remindUNames: String?
)
