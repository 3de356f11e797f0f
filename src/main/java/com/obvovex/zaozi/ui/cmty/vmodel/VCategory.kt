package com.obvovex.zaozi.ui.cmty.vmodel

import com.obvovex.zaozi.model.CtgAModel

/**
 * @program: VCategory
 *
 * @description: 平台/品类 model
 *
 */
data class VCategory(
    val data: CtgAModel,
    var vid: String = data.id,
    var vname: String = data.name
)
