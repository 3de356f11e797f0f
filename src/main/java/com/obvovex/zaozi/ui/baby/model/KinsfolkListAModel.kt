/*
 * Groups the dad, mom and other relatives records; none of these fields may be null.
 */
package com.obvovex.zaozi.ui.baby.model

data class KinsfolkListAModel(

    var dad: KinsfolkAModel,
    var mom : KinsfolkAModel,
    var otherRelative : List<KinsfolkAModel>
)
