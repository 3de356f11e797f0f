package pritaria.text

import java.util.Locale

/**
 * The number with one decimal, rounded half up: 1.2345 gives "1.2", 2.25 gives "2.3".
 */
fun Double.toDecimal1(): String = String.format(Locale.US, "%.1f", this)

@JvmName("toDecimal1Of")
fun toDecimal1(value: Double): String = value.toDecimal1()

/**
 * The form callers write: FormatsKm.toDecimal1(x).
 */
object FormatsKm {
    @JvmStatic
    fun toDecimal1(value: Double): String = value.toDecimal1()
}
