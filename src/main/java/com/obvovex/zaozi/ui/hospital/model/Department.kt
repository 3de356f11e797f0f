/*
 * Holds one department record and its doctors, plus a selection flag kept outside the constructor.
 */
package com.obvovex.zaozi.ui.hospital.model

data class Department(
    var agencyId: String,
    var createTime: String,
    var createUser: String,
    var deleted: String,
    var deptName: String,
    var id: String,
    var name: String,
    var updateTime: String,
    var updateUser: String,
    var doctors: List<Doctor>
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts null.
     */
    var isSelected: Boolean? = null
}
