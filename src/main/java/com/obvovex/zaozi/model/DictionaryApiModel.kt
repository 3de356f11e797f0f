package com.obvovex.zaozi.model

/**
 * 词典项目
 */
data class DictionaryApiModel(
        /**
         * 该条数据的id
         */
        var id: String,

        /**
         * 该条数据对应的名称
         */
        var name: String,

        /**
         * 上级目录的id
         */
        var parentId: String,

        /**
         * 当前条目的编号
         */
        var code: String?,
        var remark: String?,
        var desc: String?,

        /**
         * 当前条目的子项
         */
        var vos: List<DictionaryApiModel>?
)
