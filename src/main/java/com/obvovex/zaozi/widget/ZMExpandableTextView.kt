/*
 * Expandable text whose mentions come from a list the caller supplies, since init turns off the
 * library's own mention, link and self parsing. The two-argument setContent stores the list before
 * delegating, so it is in place when matchForCustom turns Mention.matchMentions results into
 * MENTION_TYPE position data. addMention then attaches a ClickableSpan that opens a user profile
 * using the id carried in the data's url. Errors from that are sent to a toast, to token handling
 * or to an alert. The companion supplies a standalone expand/collapse status holder that defaults
 * to expanded.
 */
package com.obvovex.zaozi.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Toast

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.ui.cmty.commom.Mention
import com.obvovex.zaozi.ui.cmty.model.VMention
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix
import com.ctetin.expandabletextviewlibrary.model.FormatData
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class ZMExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableTextView(context, attrs, defStyleAttr) {

    /**
     * Set only by the two-argument setContent; while it is null, no mentions are matched.
     */
    private var mMentions: List<VMention>? = null

    init {
        setNeedMention(false)
        setNeedLink(false)
        setNeedSelf(false)
    }

    /**
     * Calling this directly keeps whatever mention list was stored before.
     */
    override fun setContent(content: String?) {
        super.setContent(content)
    }

    fun setContent(content: String?, mentions: List<VMention>?) {
        mMentions = mentions
        setContent(content)
    }

    override fun matchForCustom(content: String?): List<FormatData.PositionData>? {
        // 先默认处理自定义提醒语法的情况
        val mentions: List<VMention>? = mMentions
        // A null list or null/empty content returns null rather than an empty list; otherwise each
        // match becomes one entry with the mention id placed in the url slot.
        if (mentions != null && !content.isNullOrEmpty()) {
            return mutableListOf<FormatData.PositionData>().apply {
                Mention.matchMentions(content, mentions).forEach {
                    add(
                        FormatData.PositionData(
                            it.startPosition,
                            it.endPosition,
                            it.id,
                            LinkType.MENTION_TYPE
                        )
                    )
                }
            }
        } else {
            return null
        }
    }

    override fun addMention(ssb: SpannableStringBuilder?, data: FormatData.PositionData?, endPosition: Int) {
        if (ssb == null || data == null) {
            return
        }
        // The span runs from data.start to the endPosition passed by the caller, not the data's
        // own end; inclusive-exclusive means text inserted at the start joins the span.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context = widget.context
                try {
                    val url = data.url
                    // A null or empty id opens nothing.
                    if (!url.isNullOrEmpty()) {
                        UserProfileFragment.start(widget.context, url)
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                    // ToastException shows its friendly message briefly, TokenException goes to
                    // the application, which must be a BaseApp or the cast throws, IgnoreException
                    // is dropped, and anything else is shown as an alert.
                    when (t) {
                        is ToastException -> {
                            val msg = Core.getFriendlyMsg(t)
                            val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(t)
                        !is IgnoreException -> Core.alertException(context, t)
                        else -> { // 忽略
                        }
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Mentions take the shared link colour from Core and are drawn without an
                // underline.
                ds.color = Core.getLinkColor()
                ds.isUnderlineText = false
            }
        }, data.start, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    override fun matchMentions(content: String?): List<FormatData.PositionData>? {
        // Returning null keeps the library's own mention matching from adding entries beside those
        // from matchForCustom.
        return null // 在 matchForCustom 中处理
    }

    companion object {
        fun createSampleStatus(): ExpandableStatusFix {
            return object : ExpandableStatusFix {
                private var _status: StatusType? = StatusType.STATUS_EXPAND

                override fun setStatus(status: StatusType?) {
                    // A null status falls back to expanded, so getStatus never returns null.
                    _status = status ?: StatusType.STATUS_EXPAND
                }

                override fun getStatus(): StatusType? {
                    return _status
                }
            }
        }
    }
}
