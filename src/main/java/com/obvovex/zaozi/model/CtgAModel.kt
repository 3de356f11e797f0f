package com.obvovex.zaozi.model

/**
 * Only id and name are required. The other fields default to null and can be omitted.
 */
data class CtgAModel (
        val id: String,             // 分类id
        val name: String,           // 分类名称
        val parentId: String? = null,  // 父分类id
        val remark: String? = null,    // 备注
        val image: String? = null,       // 分类图片
        val code: String? = null,        // 分类编码
        val desc: String? = null         // 分类描述
)
