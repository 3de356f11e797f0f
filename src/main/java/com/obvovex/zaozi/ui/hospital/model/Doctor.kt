/*
 * Holds one doctor record, where every constructor property feeds the generated equals, hashCode,
 * copy and toString, while two body properties hold per-instance flags outside them.
 */
package com.obvovex.zaozi.ui.hospital.model

data class Doctor(
    var agencyDeptId: String,
    var agencyId: String,
    var agencyName: String,
    var certificate: String,
    var createTime: String,
    var createUser: String,
    var deptName: String,
    var disabled: String,
    var filed: String,
    var id: String,
    var idCard: String,
    var info: String,
    var label: String,
    var name: String,
    var password: String,
    var phone: String,
    var pics: String,
    var position: String,
    var roleId: String,
    var updateTime: String,
    var updateUser: String,
    var userId: String,
    var workTime: Int,
    var docLevel: String?,
    var docType: String?,
    var keyWords: List<String>
) {
    // UI state, kept out of equals/hashCode/copy/toString
    var isSelected: Boolean? = null
    /**
     * Starts collapsed; copy() gives the new object false here instead of the source's value.
     */
    var isExpanded: Boolean = false
}
