/*
 * Option node; vos nests further OptionAModel instances, so one value can carry a whole tree.
 */
package com.obvovex.zaozi.ui.hospital.model

data class OptionAModel(
    var code: String?,
    var name: String?,
    var desc: String?,
    var id: String?,
    var parentId: String?,
    var remark: String?,
    var vos: List<OptionAModel>?
)
