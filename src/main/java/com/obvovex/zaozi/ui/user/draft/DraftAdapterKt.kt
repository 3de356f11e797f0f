/*
 * View-type ids that DraftAdapter assigns to rows with and without a title.
 */
@file:JvmName("DraftAdapterKt")

package com.obvovex.zaozi.ui.user.draft

const val DRAFT_ITEM_TYPE_NORMAL = 0
const val DRAFT_ITEM_TYPE_NONE_TITLE = 1
