/*
 * Hosts a web page below a title bar, with both views built in code. JavaScript and DOM storage
 * are on, and an AndroidInterface lets the page call back into this fragment to close the
 * activity, read day or night mode, or open the hospital or article screens. Back presses walk the
 * page history before leaving.
 */
package com.obvovex.zaozi.ui.web

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import quateria.frame.ui.AMBackPressedDispatcher

import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.ui.cmty.article.ArticleDetailFragment
import com.obvovex.zaozi.ui.hospital.HospitalHomeFragment
import com.obvovex.zaozi.widget.TitleBarView

private const val TAG = "WebFragment"

/**
 * Shows a web page: "extra_data" is the URL, "extra_type" the title shown until the page reports
 * its own. Pages can call back through the "android" JavaScript object (AndroidInterface).
 */
class WebFragment : BaseFragment(), OnJsCallbackListener {

    private lateinit var mTitleBar: TitleBarView
    private lateinit var mWebView: WebView

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        mTitleBar = TitleBarView(ctx)
        mWebView = WebView(ctx)
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(mTitleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 makes the WebView fill all the height left under the title
            // bar.
            addView(mWebView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString("extra_type")
        val url = arguments?.getString("extra_data").orEmpty()
        if (!title.isNullOrEmpty()) {
            mTitleBar.setTitleContent(title)
        }
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        // Pages reach these methods as window.android, for example android.getDayNight().
        mWebView.addJavascriptInterface(AndroidInterface(this), "android")
        // Links stay in this view.
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                super.onReceivedTitle(view, pageTitle)
                // A page without a <title> reports its URL; the given title stays then.
                if (!pageTitle.isNullOrEmpty() && !url.contains(pageTitle)) {
                    mTitleBar.setTitleContent(pageTitle)
                }
            }
        }
        Log.d(TAG, "load $url")
        mWebView.loadUrl(url)
    }

    /**
     * Back goes through the page history first.
     */
    override fun onBackPressedIntercept(dispatcher: AMBackPressedDispatcher): Boolean {
        // The isInitialized check covers back presses that arrive before the views exist;
        // returning true consumes the press, and false leaves it to the dispatcher.
        if (::mWebView.isInitialized && mWebView.canGoBack()) {
            mWebView.goBack()
            return true
        }
        return false
    }

    override fun onDestroy() {
        if (::mWebView.isInitialized) {
            // Stopping first cancels any pending load; after destroy the WebView must not be used
            // again.
            mWebView.stopLoading()
            mWebView.destroy()
        }
        super.onDestroy()
    }

    // JavaScript calls arrive on the WebView's own thread, so UI work is posted to the view.

    override fun onDoClose() {
        // Finishes the whole hosting activity, not just this fragment; activity is null-checked
        // because the fragment may be detached by the time the post runs.
        mWebView.post { activity?.finish() }
    }

    override fun onGetDayNightMode(): String {
        // Answers directly on the calling thread without posting. Masking uiMode keeps only the
        // night bits, and only UI_MODE_NIGHT_YES yields "night", so NO and UNDEFINED both give
        // "day".
        val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (mode == Configuration.UI_MODE_NIGHT_YES) "night" else "day"
    }

    override fun openHospitalPage() {
        mWebView.post {
            // isAdded is checked inside the post because the fragment may be detached between the
            // JavaScript call and the run.
            if (isAdded) startContainerActivity(HospitalHomeFragment::class.java)
        }
    }

    override fun openCircleArticlePage(articleId: String?, authorId: String?) {
        // Calls without an article id are dropped; a missing author id is passed on as "".
        if (articleId.isNullOrEmpty()) return
        mWebView.post {
            if (isAdded) ArticleDetailFragment.start(requireContext(), articleId, authorId ?: "")
        }
    }
}
