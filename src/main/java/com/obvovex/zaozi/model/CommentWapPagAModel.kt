package com.obvovex.zaozi.model

import com.obvovex.core.http.PageResult
import com.obvovex.zaozi.ui.cmty.comment.VComment

// 带评论的分页数据
class CommentWapPagAModel (val commentTotal: Int, val pageData: PageResult<VComment>)
