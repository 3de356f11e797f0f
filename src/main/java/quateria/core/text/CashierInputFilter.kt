package quateria.core.text

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts only an amount of money: digits without a leading zero, then at most two decimals.
 * An edit that would leave anything else is dropped.
 */
class CashierInputFilter : InputFilter {

    private val amount = Regex("(0|[1-9]\\d*)(\\.\\d{0,2})?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (result.isEmpty() || amount.matches(result)) null else ""
    }
}
