/*
 * Declares the view-type codes that followed-feed list items report, with 0 meaning unknown, and
 * requires every item to expose its code.
 */
package com.obvovex.zaozi.ui.cmty.followed

interface FollowedIndexData {
    companion object {
        const val ITEM_VIEW_TYPE_UNKNOWN = 0
        const val ITEM_VIEW_TYPE_CONTENT = 1
        const val ITEM_VIEW_TYPE_NONE_FOLLOWED = 2
        const val ITEM_VIEW_TYPE_RECOMMEND = 3
        const val ITEM_VIEW_TYPE_SECTION_TITLE = 4
    }

    val itemViewType: Int
}
