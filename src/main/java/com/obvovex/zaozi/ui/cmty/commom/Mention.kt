/*
 * Turns comment text plus a list of VMention entries into styled text. parseMentions builds the
 * list from two comma-separated strings. matchMentions finds the literal occurrences of each
 * displayText without overlapping starts, and parseMentionContent puts a span over each match.
 * With clicks enabled, each span is a MentionSpan that opens the user's profile and routes errors
 * by exception type; otherwise the name is drawn into a link-coloured bitmap shown through a
 * DynamicDrawableSpan, so it cannot be tapped.
 */
package com.obvovex.zaozi.ui.cmty.commom

import quateria.core.util.dimen
import quateria.core.util.dip
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.view.View
import android.widget.Toast
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.App
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.cmty.model.VMention
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import java.util.regex.Pattern

object Mention {
    /**
     * Regex for a run of one or more "@"-prefixed non-whitespace words; the group holds the last
     * word matched.
     */
    const val PATTEN_RULE = "(?:@(\\S+))+"

    /**
     * 从内容文字中获取 [MentionBean]
     */
    fun matchMentions(source: String, mentions: List<VMention>): List<MentionBean> {
        val matchedResult = ArrayList<MentionBean>()
        // 按显示文字长度降序排列，避免短的匹配上长的一部分
        val mentionsWithIds = mentions.sortedByDescending { it.displayText.length }
        mentionsWithIds.forEach {
            try {
                // displayText is matched as literal text. An error is logged and
                // that mention is skipped, while the others still match.
                val pattern = Pattern.compile(Pattern.quote(it.displayText))
                val matcher = pattern.matcher(source)
                // Every occurrence in the source is considered, not only the first.
                while (matcher.find()) {
                    // 检查当前匹配位置是否已经被占用
                    val startPosition = matcher.start()
                    // Only the start offset is tested against earlier ranges [start, end). Because
                    // longer names are matched first, "@Alice" at 0..6 blocks a later "@Al" at 0,
                    // while a match starting at 6 is kept.
                    val isOverlap = matchedResult.any {
                        startPosition in it.startPosition until it.endPosition
                    }
                    if (isOverlap) {
                        continue
                    }
                    // The id and name come from the VMention and the range from the matcher;
                    // results are in discovery order, not sorted by position.
                    matchedResult.add(MentionBean(it.id, it.name, matcher.start(), matcher.end()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return matchedResult
    }

    @JvmStatic
    fun parseMentions(remindIds: String?, remindNames: String?): List<VMention>? {
        // Null is returned when either string is null or empty.
        return if (remindIds.isNullOrEmpty() || remindNames.isNullOrEmpty()) {
            null
        } else {
            // split keeps empty pieces, so "a,,b" yields three ids. Pairs are formed by index, so
            // ids "u1,u2" and names "A,B" give (u1, A) and (u2, B).
            val idList = remindIds.split(",")
            val nameList = remindNames.split(",")
            if (idList.size == nameList.size) {
                idList.mapIndexed { index, s ->
                    VMention(s, nameList[index])
                }
            } else {
                // A count mismatch throws instead of returning a partial list, and the exception
                // propagates to the caller.
                throw IllegalArgumentException("id和name的长度不一致")
            }
        }
    }

    fun parseMentionContent(source: String,
                            mentions: List<VMention>?,
                            enableClick: Boolean = true): CharSequence {
        // With no mentions, the original String is returned as it is, not a Spannable.
        if (mentions == null || mentions.isEmpty()) {
            return source
        }
        val spanString = SpannableString(source)
        // 统计出来位置
        val mentionBeans = matchMentions(source, mentions)
        if (mentionBeans.isEmpty()) {
            // 找不到任何的 mention
            return source
        }
        mentionBeans.forEach {
            spanString.setSpan(if (enableClick) {
                MentionSpan(it) { view, data ->
                    val ctx = view.context
                    try {
                        // A mention with an empty id is still styled, but tapping it does nothing.
                        if (enableClick && data.id.isNotEmpty()) {
                            UserProfileFragment.start(view.context, data.id)
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        // The routing is the same as for reply names: a toast for ToastException,
                        // the token handler for TokenException, and an alert for anything that is
                        // not an IgnoreException.
                        when (t) {
                            is ToastException -> {
                                val toast = Toast.makeText(ctx, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT)
                                toast.show()
                            }
                            is TokenException -> {
                                val app = ctx.applicationContext as BaseApp
                                app.onTokenInvalid(t)
                            }
                            !is IgnoreException -> {
                                Core.alertException(ctx, t)
                            }
                        }
                    }
                }
            } else {
                // The bitmap is rendered once per mention from spannedName and is shared by every
                // getDrawable call of that span.
                val bitmap = getNameBitmap(App.instance, it.spannedName.toString())
                object : DynamicDrawableSpan() {
                    override fun getDrawable(): Drawable {
                        val drawable = BitmapDrawable(App.instance.resources, bitmap)
                        // The bounds match the bitmap, so the span takes up exactly the bitmap's
                        // width and height in the line.
                        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                        return drawable
                    }
                }
            }, it.startPosition, it.endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spanString
    }

    private fun getNameBitmap(context: Context, name: String): Bitmap {
        val paint = TextPaint().apply {
            isAntiAlias = true
            textSize = context.dimen(R.dimen.text_size_body).toFloat()
        }
        val rect = Rect()
        // The bounds give the tight glyph box, with rect.top negative above the baseline.
        paint.getTextBounds(name, 0, name.length, rect)

        paint.color = Core.getLinkColor()

        // The width comes from measureText, the advance width, instead of the tight bounds.
        val textWidth = paint.measureText(name).toInt()
        val padding = context.dip(1)

        // The height is the glyph height plus 1dp of padding, counted twice.
        val bm = Bitmap.createBitmap(textWidth, rect.height() + padding + padding, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm)
        // The baseline at height minus rect.bottom puts the glyph top at row 0. With top -20 and
        // bottom 5, the height is 25 and the baseline is 20, so all 2dp of padding lies below the
        // text.
        canvas.drawText(name, rect.left.toFloat(), rect.height().toFloat()
                - rect.bottom.toFloat(), paint)
        return bm
    }

    /**
     * 带有回调的 [ClickableSpan]
     */
    class MentionSpan(val data: VMention,
                      val color: Int = Core.getLinkColor(),
                      val onMentionClick: ((View, VMention) -> Unit)? = null) : ClickableSpan() {
        override fun onClick(v: View) {
            // Without a callback, a click does nothing.
            onMentionClick?.invoke(v, data)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The colour defaults to the link colour, which is read once when the span is
            // constructed.
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    /**
     * 带有span范围的[VMention]
     */
    data class MentionBean(override var id: String,
                           override var name: String,
                           var startPosition: Int,
                           var endPosition: Int) : VMention(id, name)
}
