/*
 * Date helpers shift instants between local time and UTC, format dates with patterns, and build a
 * relative label. friendlyString measures the gap from now and picks one of three outputs: just
 * now, a day label with HH:mm, or a full timestamp. It reads the mutable FRIENDLY_ strings on
 * every call.
 */
package pritaria.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.abs
import kotlin.math.ceil

/**
 * 一天
 */
const val TIME_ONE_DAY: Long = 1000 * 60 * 60 * 24L
/**
 * 一小时
 */
const val TIME_ONE_HOUR: Long = 1000 * 60 * 60L

/**
 * 十分钟
 */
const val TIME_TEN_MINUTE: Long = 1000 * 60 * 10L

/**
 * The Z field prints the default zone's numeric offset, such as +0800.
 */
const val FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
const val FORMAT_ZH = "yyyy-MM-dd HH:mm:ss"
const val DATE_WEEK_FORMAT: String = "E"

/**
 * A single formatter is built on first access and reused by every Date.utc call.
 */
val utcFormat: SimpleDateFormat by lazy {
    SimpleDateFormat(FORMAT_UTC)
}
val zhFormat: SimpleDateFormat by lazy {
    SimpleDateFormat(FORMAT_ZH)
}


var FRIENDLY_TODAY = "今天"
var FRIENDLY_YESTERDAY = "昨天"
var FRIENDLY_BEFORE_YESTERDAY = "前天"
var FRIENDLY_JUST_NOW = "刚刚"

/**
 * 时间可选范围最小值
 */
val MIN_DATE: Date = GregorianCalendar(1, 1, 1).time


/**
 * 获取本地时间对应的UTC时间
 */
fun UTCDate(): Date {
    val cal = Calendar.getInstance()
    // Moving the instant back by the zone plus DST offset makes its local fields read as UTC; at
    // UTC+8, 20:00 becomes 12:00.
    cal.add(Calendar.MILLISECOND, -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)))
    return cal.time
}

val Date.utc: String
    get() = utcFormat.format(this)

val Date.zh: String
    get() = zhFormat.format(this)

/**
 * 转换本地时间为UTC时间
 */
fun Date.toUTCDate(): Date {
    val cal = Calendar.getInstance()
    // The offsets are read for the current moment, before cal.time is set to this date.
    val zoneOffset = cal.get(Calendar.ZONE_OFFSET)
    val dstOffset = cal.get(Calendar.DST_OFFSET)
    cal.time = this
    cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset))
    return cal.time
}

/**
 * 将UTC时间转换为本地时间
 */
fun Date.toLocalDate(): Date {
    val cal = Calendar.getInstance()
    val zoneOffset = cal.get(Calendar.ZONE_OFFSET)
    val dstOffset = cal.get(Calendar.DST_OFFSET)
    cal.time = this
    cal.add(Calendar.MILLISECOND, zoneOffset + dstOffset)
    return cal.time
}
fun Date?.format(pattern: String): String {
    // A null date gives an empty string; other dates get a new formatter on each call.
    if (this == null) return ""
    return SimpleDateFormat(pattern).format(this)
}

/**
 * The form callers write: DatesKm.format(date, pattern).
 */
object DatesKm {
    /**
     * JvmStatic lets Java call this as a static method.
     */
    @JvmStatic
    fun format(date: Date?, pattern: String): String = date.format(pattern)
}

val Date.week: String
    get() = this.format(DATE_WEEK_FORMAT)


/**
 * 获取智能显示的友好时间字符串
 */
fun Date?.friendlyString(): String {
    if (this == null || before(MIN_DATE)) return "-"
    var sameYear = false
    val nowCal = Calendar.getInstance()
    nowCal.time = Date()
    val userCal = Calendar.getInstance()
    userCal.time = this
    // The gap is absolute, so a date up to ten minutes ahead also counts as just now.
    val t = abs(nowCal.timeInMillis - userCal.timeInMillis)

    if (t < TIME_TEN_MINUTE) {
        return FRIENDLY_JUST_NOW
    }

    // Same year: now on day 64 and date on day 62 give 2. Previous year: now on day 1 and date on
    // day 365 of a 365-day year give 1+365-365 = 1.
    val intervalDays = if (nowCal.get(Calendar.YEAR) == userCal.get(Calendar.YEAR)) {
        sameYear = true
        nowCal.get(Calendar.DAY_OF_YEAR) - userCal.get(Calendar.DAY_OF_YEAR)
    } else if (nowCal.get(Calendar.YEAR) - userCal.get(Calendar.YEAR) == 1) {
        // From the previous year, days are still calendar days.
        nowCal.get(Calendar.DAY_OF_YEAR) + userCal.getActualMaximum(Calendar.DAY_OF_YEAR) - userCal.get(Calendar.DAY_OF_YEAR)
    } else {
        // Further across years, elapsed time is rounded up.
        ceil(t / TIME_ONE_DAY.toDouble()).toInt()
    }

    // A future date gives a negative count and falls to the else branch.
    return when (intervalDays) {
        0 -> {
            "$FRIENDLY_TODAY ${this.format("HH:mm")}"
        }
        1 -> {
            "$FRIENDLY_YESTERDAY ${this.format("HH:mm")}"
        }
        2 -> {
            "$FRIENDLY_BEFORE_YESTERDAY ${this.format("HH:mm")}"
        }
        else -> {
            // sameYear stays false in both cross-year branches, so those results include the year.
            if (sameYear) {
                this.format("MM-dd HH:mm:ss")
            } else {
                this.format("yyyy-MM-dd HH:mm:ss")
            }
        }
    }
}
