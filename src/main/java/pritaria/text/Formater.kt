/*
 * Turns byte counts and second counts into display strings through stateless functions in nested
 * objects, exposed to Java as static methods.
 */
package pritaria.text

import android.annotation.SuppressLint
import java.text.DecimalFormat

object Formater {

    object Number {

        /**
         * 格式化数据大小,保留两位小数
         *
         * @param size 大小(字节为单位)
         * @return 经过单位转换后的文字
         */
        @JvmStatic
        fun formatDataSize(size: Long): String {
            // The pattern keeps two decimals, so 1536 bytes becomes 1536 / 1024 = 1.5, printed as
            // 1.50KB.
            val df = DecimalFormat("###.00")
            val dataSize = when {
                // Negative sizes print a dash.
                size < 0 -> "-"
                size < 1024 -> "${size}B"
                size < 1024 * 1024 -> "${df.format(size / 1024f)}KB"
                // Each branch divides by 1024 once more, and sizes of 1024^3 bytes or more fall
                // through to GB.
                size < 1024 * 1024 * 1024 -> "${df.format(size / 1024f / 1024f)}MB"
                else -> "${df.format(size / 1024f / 1024f / 1024f)}GB"
            }
            return dataSize
        }

        /**
         * 格式化时间，将秒为单位转换为int:int:int时间形式
         *
         * @param second 秒
         * @return 1：00或者1:00:00时间格式
         */
        @JvmStatic
        @SuppressLint("DefaultLocale")
        fun formatTimeAsHMS(second: Int): String {

            // For 3725 seconds this gives 62 minutes and 5 seconds; since 62 >= 60, it becomes 1
            // hour and 2 minutes, printed as 01:02:05.
            var minutes = second / 60
            var remainingSecond = second % 60

            return when (minutes >= 60) {
                true -> {
                    val hours = minutes / 60
                    minutes %= 60
                    String.format("%02d:%02d:%02d", hours, minutes, remainingSecond)
                }
                else -> String.format("%02d:%02d", minutes, remainingSecond)
            }
        }
    }


}
