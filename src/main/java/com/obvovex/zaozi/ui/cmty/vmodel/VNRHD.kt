package com.obvovex.zaozi.ui.cmty.vmodel

/**
 * @program: VNRHD
 *
 * @description: vm接口 recyclerview Header数据接口
 *
 */
interface VNRHD {
    // String? 是 nullable

    /** nr header user avatar */
    val nrHDAvatar :String?

    val nrHDName: String?

    val nrHDUid: String?

    val nrHDDate: String?
}
