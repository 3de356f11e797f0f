/*
 * Pairs a search term with its count; either may be null.
 */
package com.obvovex.zaozi.ui.home.model

data class OtherSearchAModel(
    var count: Int?,
    var search: String?
)
