/*
 * Holds an id, a uid and an optional title, all fixed at construction.
 */
package com.obvovex.zaozi.ui.cmty.support

class TopicMoreEntity(
    val id: String,
    val uid: String,
    val title: String?
)
