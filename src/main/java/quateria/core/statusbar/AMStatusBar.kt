/*
 * Defines the status-bar styling contract: icon tone, a solid color blended with an alpha, and
 * translucent layouts that let content extend under the status bar for activities and fragments.
 * The overloads with bodies only fill in an alpha and delegate to the abstract variants. An
 * implementer therefore supplies defaultStatusBarAlpha, the two mode methods and the three
 * alpha-taking methods. "Transparent" means alpha 0, and translucent without an alpha means
 * defaultStatusBarAlpha.
 */
package quateria.core.statusbar

import android.app.Activity
import android.view.View

import androidx.annotation.ColorInt

/**
 *Function: 状态栏颜色动态更新辅助类,部分功能做了丰富 {@link com.jaeger.library.StatusBarUtil}
 *
 */
interface AMStatusBar {
    /**
     * Alpha used by every overload that takes no alpha; each implementation chooses its own value.
     */
    val defaultStatusBarAlpha:Int

    /**
     * 绘制黑色的状态栏文字和图标(设置文字浅色模式)
     */
    fun setStatusBarLightMode(activity:Activity)

    /**
     * 绘制白色的状态栏文字和图标(设置文字深色模式)
     */
    fun setStatusBarDarkMode(activity:Activity)

    /**
     *设置状态栏颜色(颜色,使用默认透明度)
     */
    fun setStatusBarColor(activity:Activity, @ColorInt color:Int) {
        setStatusBarColor(activity, color, defaultStatusBarAlpha)
    }

    /**
     * 设置状态栏颜色(颜色,透明度)
     *
     */
    fun setStatusBarColor(activity:Activity, @ColorInt color:Int, alpha:Int)

    /**
     *设置全屏透明状态栏(内容视图延伸至状态栏)
     */
    fun setStatusBarTransparent(activity:Activity, needOffsetView:View?) {
        // Alpha 0 is what makes this the fully transparent form of the translucent call.
        setStatusBarTranslucent(activity, 0, needOffsetView)
    }

    /**
     * 设置全屏状态栏透明度(内容视图延伸至状态栏)
     * 通常用于图片作为背景,如果设置透明,更改状态栏文字颜色
     *
     */
    fun setStatusBarTranslucent(activity:Activity, needOffsetView:View?) {
        setStatusBarTranslucent(activity, defaultStatusBarAlpha, needOffsetView)
    }

    /**
     * Abstract target that both activity translucent overloads funnel into.
     */
    fun setStatusBarTranslucent(activity:Activity, alpha:Int = defaultStatusBarAlpha, needOffsetView:View?)

    /**
     * 设置全屏透明状态栏(内容视图延伸至状态栏),用于Fragment.(内容视图延伸至状态栏)
     *
     */
    fun setStatusBarTransparentInFragment(activity:Activity, needOffsetView:View?) {
        // Same alpha-0 convention as setStatusBarTransparent, routed to the fragment variant.
        setStatusBarTranslucentInFragment(activity, 0, needOffsetView)
    }

    /**
     *设置全屏半透明状态栏(内容视图延伸到状态栏),使用默认透明度
     */
    fun setStatusBarTranslucentInFragment(activity:Activity, needOffsetView:View?) {
        setStatusBarTranslucentInFragment(activity, defaultStatusBarAlpha, needOffsetView)
    }

    /**
     *为Fragment设置状态栏透明，(内容视图延伸到状态栏)
     */
    fun setStatusBarTranslucentInFragment(activity:Activity, alpha:Int, needOffsetView:View?)
}
