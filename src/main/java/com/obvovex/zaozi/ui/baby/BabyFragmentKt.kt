/*
 * Argument key and values that choose BabyFragment's starting page.
 */
@file:JvmName("BabyFragmentKt")

package com.obvovex.zaozi.ui.baby

const val PAGE_TYPE = "page_type"
const val PAGE_BABY_PROFILE = "page_baby_profile"
const val PAGE_BABY_HOMELAND = "page_baby_homeland"
