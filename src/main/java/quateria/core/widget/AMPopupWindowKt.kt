/*
 * Dims the activity window behind a popup and restores full opacity when the popup is dismissed.
 */
package quateria.core.widget

import android.app.Activity
import android.view.WindowManager
import android.widget.PopupWindow

fun PopupWindow.applyTranslucentBackground(activity: Activity, alpha:Float=0.4f,
                                     dismissListener: PopupWindow.OnDismissListener?=null) {
    //设置透明度
    val window = activity.window
    val lp = window.attributes
    lp.alpha = alpha
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    activity.window.attributes = lp

    //popup消失时恢复透明度
    setOnDismissListener {
        val lp1 = activity.window.attributes
        lp1.alpha = 1f
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp1
        dismissListener?.onDismiss()
    }
}
