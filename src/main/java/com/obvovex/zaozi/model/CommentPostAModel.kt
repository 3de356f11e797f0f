package com.obvovex.zaozi.model

// 发布评论用的Model
open class CommentPostAModel(var authorId: String,
                             var content: String,
                             var contentId: String,
                             var remindUserId: String? = null,
                             var remindUserName: String? = null
)
