/*
 * Wraps any payload with an explicit view-type code, so the payload can act as a list item.
 */
package com.obvovex.zaozi.ui.cmty.followed

class FollowedIndexDataDelegate<T>(val real: T, val viewType: Int) : FollowedIndexData {

    override val itemViewType: Int
        get() = viewType
}
