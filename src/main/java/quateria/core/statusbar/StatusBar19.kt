/*
 * Adds color and translucent-over-content behavior on top of StatusBarDefault by delegating to
 * StatusBarUtil, while inheriting the icon-tone methods unchanged.
 */
package quateria.core.statusbar

import android.app.Activity
import android.view.View

import com.jaeger.library.StatusBarUtil

open class StatusBar19:StatusBarDefault() {
    override fun setStatusBarTranslucent(activity:Activity, alpha:Int, needOffsetView:View?) {
        // needOffsetView is passed through as given and may be null.
        StatusBarUtil.setTranslucentForImageView(activity, alpha, needOffsetView)
    }

    override fun setStatusBarTranslucentInFragment(activity:Activity, alpha:Int, needOffsetView:View?) {
        StatusBarUtil.setTranslucentForImageViewInFragment(activity, alpha, needOffsetView)
    }

    override fun setStatusBarColor(activity:Activity, color:Int, alpha:Int) {
        StatusBarUtil.setColor(activity, color, alpha)
    }
}
