package com.obvovex.zaozi.ui.welfare.model

/**
 * A welfare / policy article of a region; the detail opens in RichTextFragment by id.
 */
data class WelfareAModel(
    var id: String,
    var title: String?,
    var subtitle: String?,
    var coverPic: String?,
    var province: String?,
    var city: String?,
    var createTime: String?
) {
    // First entry of the comma-separated cover list, or "" when there is none
    val firstCover: String
        get() = coverPic?.split(",")?.firstOrNull() ?: ""
}
