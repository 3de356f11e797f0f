package quateria.core.text

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts only a positive whole number (no leading zero). An edit that would leave anything else
 * is dropped.
 */
class PositiveNumberInputFilter : InputFilter {

    private val positive = Regex("[1-9]\\d*")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (result.isEmpty() || positive.matches(result)) null else ""
    }
}
