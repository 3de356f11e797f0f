package quateria.core.statusbar

import android.app.Activity
import android.view.WindowManager

/**
 * Flyme (Meizu) draws dark status bar icons through its own window flag.
 */
object MeizuStatusBarUtil {

    /**
     * @return false when the system is not Flyme (the flag fields are missing)
     */
    @JvmStatic
    fun setStatusBarDarkIcon(activity: Activity, dark: Boolean): Boolean {
        val window = activity.window ?: return false
        return try {
            val lp = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            val value = meizuFlags.getInt(lp)
            meizuFlags.setInt(lp, if (dark) value or bit else value and bit.inv())
            window.attributes = lp
            true
        } catch (e: Exception) {
            false
        }
    }
}
