/*
 * Inherits StatusBar19's translucent behavior and repeats its StatusBarUtil color delegation.
 */
package quateria.core.statusbar

import android.app.Activity

import com.jaeger.library.StatusBarUtil

open class StatusBar21:StatusBar19() {
    override fun setStatusBarColor(activity:Activity, color:Int, alpha:Int) {
        StatusBarUtil.setColor(activity, color, alpha)
    }
}
