/*
 * Image reference: a nullable url plus picH and picW dimensions.
 */
package com.obvovex.zaozi.model

data class ImageContentAModel(
        var picH: Int,
        var picW: Int,
        var url: String?
)
