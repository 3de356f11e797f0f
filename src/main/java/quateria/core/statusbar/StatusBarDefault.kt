/*
 * Base implementation holding the icon-tone logic and static helpers for a fake status-bar view.
 * Light and dark mode each try two vendor-specific routes in turn: reflection on the window, then
 * MeizuStatusBarUtil. Both results are ignored. The color and translucent operations have empty
 * bodies here and are overridden in subclasses. The companion helpers darken a color by alpha,
 * build a colored bar tagged with one shared generated id, and make the content's child groups fit
 * system windows.
 */
package quateria.core.statusbar

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

open class StatusBarDefault:AMStatusBar {
    companion object {
        /**
         * Generated once, so every bar from createStatusBarView carries the same id.
         */
        val FAKE_STATUS_BAR_VIEW_ID = ViewCompat.generateViewId()
        /**
         * 计算状态栏颜色
         *
         * @param color color值
         * @param alpha alpha值
         * @return 最终的状态栏颜色
         */
        @JvmStatic
        internal fun calculateStatusColor(@ColorInt color:Int, alpha:Int):Int {
            // Zero alpha returns the color untouched, keeping its own alpha byte.
            if (alpha == 0) {
                return color
            }
            // Alpha darkens toward black; default 89 gives a ≈ 0.651, so red 200 becomes
            // (200·0.651 + 0.5).toInt() = 130.
            val a = 1 - alpha / 255f
            var red = color shr 16 and 0xff
            var green = color shr 8 and 0xff
            var blue = color and 0xff
            red = (red * a + 0.5).toInt()
            green = (green * a + 0.5).toInt()
            blue = (blue * a + 0.5).toInt()
            // The result is always opaque; the input's alpha byte is discarded.
            return 0xff shl 24 or (red shl 16) or (green shl 8) or blue
        }
        /**
         * 生成一个和状态栏大小相同的彩色矩形条
         *
         * @param activity 需要设置的 activity
         * @return 状态栏矩形条
         */
        @JvmStatic
        internal fun createStatusBarView(activity:Activity, @ColorInt color:Int, alpha:Int):View {
            // 绘制一个和状态栏一样高的矩形
            val statusBarView = FakeStatusBar(activity)
            // The bar shows the blended color, not the raw one.
            statusBarView.setBackgroundColor(calculateStatusColor(color, alpha))
            statusBarView.id = FAKE_STATUS_BAR_VIEW_ID
            statusBarView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return statusBarView
        }
        @JvmStatic
        internal fun setRootView(activity:Activity) {
            // Only direct children of the content frame are visited; children that are not
            // ViewGroups are skipped.
            val contentView = activity.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
            val count = contentView.childCount
            var i = 0
            while(i < count) {
                contentView.getChildAt(i).apply {
                    if(this is ViewGroup) {
                        // Fitting system windows pads the child by the status-bar inset, and
                        // clipToPadding keeps drawing out of that padding.
                        setFitsSystemWindows(true)
                        clipToPadding = true
                    }
                }
                i++
            }
        }
    }

    /**
     * Integer math: 255 * 35 = 8925, and 8925 / 100 = 89.
     */
    override val defaultStatusBarAlpha:Int = 255 * 35 / 100

    override fun setStatusBarLightMode(activity:Activity) {
        // true requests dark icons, which the interface calls light mode; both vendor routes run
        // regardless of each other's outcome.
        setMIUIStatusBarDarkIcon(activity, true)
        setMeizuStatusBarDarkIcon(activity, true)
    }

    override fun setStatusBarDarkMode(activity:Activity) {
        setMIUIStatusBarDarkIcon(activity, false)
        setMeizuStatusBarDarkIcon(activity, false)
    }

    override fun setStatusBarColor(activity:Activity, color:Int, alpha:Int) {

    }

    override fun setStatusBarTranslucent(activity:Activity, alpha:Int, needOffsetView:View?) {

    }

    override fun setStatusBarTranslucentInFragment(activity:Activity, alpha:Int, needOffsetView:View?) {

    }

    private fun setMeizuStatusBarDarkIcon(activity:Activity, dark:Boolean) {
        MeizuStatusBarUtil.setStatusBarDarkIcon(activity, dark)
    }

    /**
     * Returns false for a null window, a failed reflection, or API 23 and above; it returns true
     * only below 23 once the flag call succeeds.
     */
    private fun setMIUIStatusBarDarkIcon(activity:Activity, darkMode:Boolean):Boolean {
        var result = false
        val window = activity.window
        if (window != null) {
            val clazz = window.javaClass;
            try {
                // If the class, field or method is absent, the catch ends the call with false.
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                val darkModeFlag = field.getInt(layoutParams)
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java);

                if (darkMode) {
                    // setExtraFlags takes a value and a mask; the flag as both sets it, and 0 with
                    // the flag as mask clears it.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag)
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag)
                }
            } catch (ignored:Exception) {
                return result
            }

            try {
                // This runs after the flag call, so on M and above the flag is still applied and
                // only the return value differs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return result
                }
            } catch (ignored:Exception) {
            }
            result = true
        }
        return result
    }
}
