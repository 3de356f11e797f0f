/*
 * Describes an item shown in the staggered list, together with the cover size codes that choose
 * its layout.
 */
package com.obvovex.zaozi.ui.cmty.staggered

import com.obvovex.zaozi.ui.cmty.vmodel.VNRHD

const val STAGGERED_COVER_SIZE_0 = 0
const val STAGGERED_COVER_SIZE_43 = 1
const val STAGGERED_COVER_SIZE_34 = 2

interface StaggeredData : VNRHD {
    val id: String?
    var nrIsLike: Boolean
    val flowCover: String?
    val flowCoverSizeType: Int
        get() = STAGGERED_COVER_SIZE_0
    val flowTitle: String?
    val nrLikeText: String?
}
