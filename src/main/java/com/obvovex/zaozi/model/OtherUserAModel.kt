/*
 * Data class holding a user profile: a required id, nullable display fields, and two mutable
 * follow flags.
 */
package com.obvovex.zaozi.model

data class OtherUserAModel(
        var icon: String?,
        var id: String,
        var name: String?,
        var personalSignature: String?,
        var follow: Boolean,
        var followed: Boolean
)
