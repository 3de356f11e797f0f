/*
 * Holds an app release's details, such as download URL, package checksum and size, version code
 * and update log; every field is nullable and mutable.
 */
package com.obvovex.zaozi.model

data class VersionAModel(
    var apkFileUrl: String?,
    var appType: String?,
    var createTime: String?,
    var createUser: String?,
    var id: String?,
    var newMd5: String?, // 包的md5码
    var targetSize: Long?, // 包的大小
    var updateLog: String?,
    var updateTime: String?,
    var updateUser: String?,
    var versionName: String?,
    var versionCode: Int?,
    var forceVersionName: String?
)
