/*
 * Contract for a recommended-user card: header data, three square images, a caption for each
 * image, and a followed flag that can be changed.
 */
package com.obvovex.zaozi.ui.cmty.followed.model

import com.obvovex.zaozi.ui.cmty.vmodel.VNRBDSquareImages
import com.obvovex.zaozi.ui.cmty.vmodel.VNRHD

interface RecommendFlowUser : VNRHD, VNRBDSquareImages {

    var nrIsFollowed: Boolean

    val nrImage1Desc: String?

    val nrImage2Desc: String?

    val nrImage3Desc: String?
}
