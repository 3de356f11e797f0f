/*
 * Mutable topic display fields, all with defaults so an instance can start empty; open for
 * subclassing.
 */
package com.obvovex.zaozi.ui.cmty.circle.model

open class Topic(
    var title: String? = null,
    var name: String? = null,
    var circleAvatar: String? = null,
    var likeCount: Int = 0,
    var isLike: Boolean = false,
    var image: String? = null
)
