/*
 * Provides text helpers for Android views: input filter factories, a foreground-colour highlight
 * over a range or over the first occurrence of a tag, and regex masks for phone numbers and
 * emails. The AMText object forwards to the top-level functions as static methods for Java
 * callers.
 */
package quateria.core.text

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

fun LengthFilter(length: Int): InputFilter = InputFilter.LengthFilter(length)

fun PositiveNumberFilter(): InputFilter = PositiveNumberInputFilter()

fun CashierFilter(): InputFilter = CashierInputFilter()

fun CharSequence.toHighLight(start: Int, end: Int, color: Int): CharSequence {
    val spannableStringBuilder = SpannableStringBuilder(this)
    // A negative or reversed range leaves the copy unstyled, but a new SpannableStringBuilder is
    // still returned.
    if (start >= 0 && end >= 0 && end >= start) {
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableStringBuilder
}

fun CharSequence.toHighLight(tag: String, color: Int): CharSequence {
    if (tag.isEmpty() || isEmpty()) return this
    // Only the first occurrence is coloured: for "abcdef" and tag "cd" the span covers 2 to 4. A
    // missing tag gives start -1, which the range check skips.
    return toHighLight(indexOf(tag), indexOf(tag) + tag.length, color)
}

// 隐藏手机号中间四位
fun blurryPhone(phone: String) = Regex("(\\d{3})\\d{4}(\\d{4})").replace(phone, "$1****$2")

// 1234567890@qq.com
fun blurryEmail(email: String) = Regex("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)").replace(
    email,
    "$1****$3$4"
)

/**
 * The form callers write: AMText.toHighLight(text, start, end, color), AMText.LengthFilter(n).
 */
object AMText {
    @JvmStatic
    fun LengthFilter(length: Int): InputFilter = quateria.core.text.LengthFilter(length)

    @JvmStatic
    fun toHighLight(text: CharSequence, start: Int, end: Int, color: Int): CharSequence =
        text.toHighLight(start, end, color)
}
