/*
 * Lays a loading indicator and a centered message over the content. The constructor inflates both
 * children once and adds the text first, so the progress view is drawn above it. Each show method
 * first makes the whole view visible, then shows one child and hides the other. hideMultiState
 * hides the loader and then the whole view.
 */
package com.obvovex.zaozi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obvovex.zaozi.R

open class EasyMultiStateView : FrameLayout {

    private val mProgressBar: View
    private val mStateText: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mProgressBar = inflater.inflate(R.layout.share_view_loading_process_bar, this, false)
        val textLp = inflater.inflate(R.layout.share_view_empty_view_text, this, false)
        mStateText = textLp as TextView
        // The text spans the full width but keeps its own height, and it is centered in the frame.
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        addView(mStateText, lp)
        // The progress view is added without explicit params, so it uses the params it was
        // inflated with.
        addView(mProgressBar)
    }

    private fun checkSelfVisibility() {
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
    }

    fun showMultiStateLoading() {
        checkSelfVisibility()
        mProgressBar.visibility = VISIBLE
        mStateText.visibility = GONE
    }

    /**
     * Only the loader is hidden. The container stays visible, and the text keeps whatever
     * visibility it had.
     */
    fun hideMultiStateLoading() {
        mProgressBar.visibility = GONE
    }

    fun showMultiStateText(text: String) {
        checkSelfVisibility()
        mStateText.text = text
        mStateText.visibility = VISIBLE
        mProgressBar.visibility = GONE
    }

    fun showMultiStateText(text: String, onClick: ((View) -> Unit)?) {
        showMultiStateText(text)
        // The listener is set after the text. Passing null removes an earlier listener, but the
        // one-argument overload keeps it.
        mStateText.setOnClickListener(onClick)
    }

    fun hideMultiState() {
        hideMultiStateLoading()
        visibility = GONE
    }

}
