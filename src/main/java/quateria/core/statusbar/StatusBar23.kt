/*
 * Adds the platform's light-status-bar flag on top of what StatusBar21 sets, so dark icons come
 * from the system itself.
 */
package quateria.core.statusbar

import android.app.Activity
import android.view.View

/**
 * From API 23 the system itself draws dark status bar icons (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).
 */
open class StatusBar23 : StatusBar21() {

    @Suppress("DEPRECATION")
    override fun setStatusBarLightMode(activity: Activity) {
        // The parent's styling runs first; the flag is then ORed into the decor view's current
        // flags so the other flags set there are kept.
        super.setStatusBarLightMode(activity)
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @Suppress("DEPRECATION")
    override fun setStatusBarDarkMode(activity: Activity) {
        super.setStatusBarDarkMode(activity)
        val decor = activity.window.decorView
        // Clearing only this bit leaves every other system UI flag as it was.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
