/*
 * Carries one banner entry as a data class, so equality and copy cover all seventeen constructor
 * fields; only bannerType is non-nullable.
 */
package com.obvovex.zaozi.model

import androidx.annotation.Keep

@Keep
data class BannerAModel(
    var addressType: String?,
    var articleRelationId: String?,
    var bannerImgUrl: String?,
    var bannerTitle: String?,
    var bannerType: Int,
    var bannerUrl: String?,
    var createTime: String?,
    var createUser: Any?,
    var decs: Any?,
    var disabled: String?,
    var id: String?,
    var isUrl: Int?,
    var positionCode: String?,
    var positionName: String?,
    var sort: Int?,
    var updateTime: String?,
    var updateUser: String?
)
