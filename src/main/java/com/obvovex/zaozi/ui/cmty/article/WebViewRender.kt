package com.obvovex.zaozi.ui.cmty.article

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows an article's rich-text (HTML) content. Images are scaled to the view's width.
 */
class WebViewRender @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Links open inside this view rather than in a browser.
        webViewClient = WebViewClient()
    }

    /**
     * A null content shows an empty page.
     */
    fun render(content: String?) {
        val html = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\"/>" +
                "<style>img{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style>" +
                "</head><body>" + (content ?: "") + "</body></html>"
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /**
     * Call when the host goes away; the view cannot be used afterwards.
     */
    fun onDestroy() {
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }
}
