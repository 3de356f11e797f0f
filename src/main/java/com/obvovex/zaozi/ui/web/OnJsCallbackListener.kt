/*
 * Callbacks that AndroidInterface forwards page JavaScript calls to; WebFragment implements them.
 */
package com.obvovex.zaozi.ui.web

interface OnJsCallbackListener {
    fun onDoClose()
    fun onGetDayNightMode(): String
    fun openHospitalPage()
    fun openCircleArticlePage(articleId: String?, authorId: String?)
}
