/*
 * Picks one status-bar implementation by the running SDK level when the object initializes, then
 * forwards every abstract operation to it. The interface's convenience overloads reach that
 * implementation through these forwarding methods.
 */
package quateria.core.statusbar

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * 按系统版本选择具体的状态栏实现
 */
object AMStatusBarImpl:AMStatusBar {
    /**
     * Checks run from the highest level down, so 23+ gets StatusBar23, 21–22 StatusBar21, 19–20
     * StatusBar19 and anything older StatusBarDefault.
     */
    private var impl:AMStatusBar = when {
        Build.VERSION.SDK_INT >= 23 -> StatusBar23()
        Build.VERSION.SDK_INT >= 21 -> StatusBar21()
        Build.VERSION.SDK_INT >= 19 -> StatusBar19()
        else -> StatusBarDefault()
    }
    @JvmField
    val DEFAULT_STATUS_BAR_ALPHA:Int = defaultStatusBarAlpha

    /**
     * Read through impl on each access, so it always reports the chosen implementation's value.
     */
    override val defaultStatusBarAlpha:Int
        get() = impl.defaultStatusBarAlpha

    override fun setStatusBarLightMode(activity:Activity) {
        impl.setStatusBarLightMode(activity)
    }

    override fun setStatusBarDarkMode(activity:Activity) {
        impl.setStatusBarDarkMode(activity)
    }

    override fun setStatusBarColor(activity:Activity, color:Int, alpha:Int) {
        impl.setStatusBarColor(activity, color, alpha)
    }

    override fun setStatusBarTranslucent(activity:Activity, alpha:Int, needOffsetView:View?) {
        impl.setStatusBarTranslucent(activity, alpha, needOffsetView)
    }

    override fun setStatusBarTranslucentInFragment(activity:Activity, alpha:Int, needOffsetView:View?) {
        impl.setStatusBarTranslucentInFragment(activity, alpha, needOffsetView)
    }
}
