package com.obvovex.zaozi.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatUtil {

    private val WEEK_DAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /**
     * Chat-style time: today "HH:mm"; yesterday "昨天"; within the last week the weekday; this year
     * "M月d日"; earlier "yyyy年M月d日". Except for today, the clock time is appended only when
     * [mustIncludeTime] is true, e.g. "昨天 09:30".
     */
    @JvmStatic
    fun getTimeStringAutoShort2(date: Date, mustIncludeTime: Boolean): String {
        val now = Calendar.getInstance()
        val target = Calendar.getInstance().apply { time = date }
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        val days = daysBetween(target, now)
        val day = when {
            days == 0 -> return time
            days == 1 -> "昨天"
            days in 2..6 -> WEEK_DAYS[target.get(Calendar.DAY_OF_WEEK) - 1]
            target.get(Calendar.YEAR) == now.get(Calendar.YEAR) ->
                SimpleDateFormat("M月d日", Locale.getDefault()).format(date)
            else -> SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(date)
        }
        return if (mustIncludeTime) "$day $time" else day
    }

    /**
     * Whole calendar days from [from] to [to], counted at midnight; negative for future dates.
     */
    private fun daysBetween(from: Calendar, to: Calendar): Int {
        val a = (from.clone() as Calendar).apply { clearTime() }
        val b = (to.clone() as Calendar).apply { clearTime() }
        return Math.round((b.timeInMillis - a.timeInMillis) / (24 * 60 * 60 * 1000.0)).toInt()
    }

    private fun Calendar.clearTime() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
