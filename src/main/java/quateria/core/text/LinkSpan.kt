/*
 * A clickable span that attaches itself over the first occurrence of tag in source and runs the
 * onClick lambda when tapped. It is drawn in its own colour and without an underline.
 */
package quateria.core.text

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(
    val source: String,
    val tag: String,
    val link: String,
    val color: Int = Color.BLUE,
    val onClick: (View) -> Unit
) : ClickableSpan() {

    fun apply(sb: SpannableStringBuilder) {
        // Offsets are taken from source, so sb must hold source at the same positions. A missing
        // tag leaves sb untouched.
        val start = source.indexOf(tag)
        if (start < 0) return
        sb.setSpan(this, start, start + tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}

fun SpannableStringBuilder.applyLink(tag: String) {

}
