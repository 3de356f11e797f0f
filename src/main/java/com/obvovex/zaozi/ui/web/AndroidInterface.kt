/*
 * Exposes four methods to JavaScript in a WebView, each annotated so a page can call it. Every
 * call is forwarded unchanged to the listener given at construction, and getDayNight returns the
 * listener's answer.
 */
package com.obvovex.zaozi.ui.web

import android.webkit.JavascriptInterface

class AndroidInterface(private val listener: OnJsCallbackListener) {

    @JavascriptInterface
    fun doClose() {
        listener.onDoClose()
    }

    @JavascriptInterface
    fun getDayNight(): String {
        return listener.onGetDayNightMode()
    }

    @JavascriptInterface
    fun openHospitalPage() {
        listener.openHospitalPage()
    }

    @JavascriptInterface
    fun openCircleArticlePage(articleId: String?, authorId: String?) {
        listener.openCircleArticlePage(articleId, authorId)
    }
}
