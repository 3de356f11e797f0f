package quateria.frame.ui_ktx

import android.content.Context
import android.content.Intent

/**
 * The common UI events handler interface for Android.
 */
interface AMUIEvents {
    /**
     * Like [Activity.finish]
     */
    fun finish()

    /**
     * The callback called when [invokeContextAction] executed
     */
    fun interface UIContextAction {
        // ctx is the activity itself from AMUIActivity, or requireContext() from AMUIFragment.
        fun onUIContextAction(ctx: Context)
    }

    /**
     * Set handler by [UIContextAction]
     */
    fun invokeContextAction(ctxAction: UIContextAction)

    /**
     * Set handler by [lambda]
     */
    fun invokeContextAction(action: (Context) -> Unit)

    /**
     * Like [Activity.onBackPressed]
     */
    fun onBackPressed()

    /**
     * Like [Activity.startActivity]
     */
    fun startActivity(intent: Intent)

    /**
     * Like [Activity.startActivityForResult]
     */
    fun startActivityForResult(intent: Intent, requestCode: Int)

    /**
     * Like [Toast.makeText]
     */
    fun toast(msg: String, length: Int)
}
