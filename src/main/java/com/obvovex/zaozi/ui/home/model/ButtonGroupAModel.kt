/*
 * Carries one button entry's fields, all nullable and mutable, with data-class equality and copy.
 */
package com.obvovex.zaozi.ui.home.model

data class ButtonGroupAModel(
    var appType: String?,
    var icon: String?,
    var iconName: String?,
    var iconType: String?,
    var id: String?,
    var isInner: String?,
    var route: String?,
    var sort: Int?,
    var url: String?
)
