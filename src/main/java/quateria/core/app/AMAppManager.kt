/*
 * Keeps one activity stack in step with the app by listening to the Application's activity
 * lifecycle: each created activity is pushed and each destroyed one removed. The stack only fills
 * after attach, which AndMe.init calls.
 */
package quateria.core.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import quateria.core.app.internal.AMActivityStackImpl

/**
 * Keeps [activityStack] filled: every activity is added when created and removed when destroyed.
 */
class AMAppManager internal constructor() {

    private val stack: AMActivityStack = AMActivityStackImpl()
    private var application: Application? = null

    val activityStack: AMActivityStack
        @JvmName("activityStack") get() = stack

    fun getActivityStack(): AMActivityStack = stack

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            stack.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            stack.remove(activity)
        }

        // The interface requires these; the stack changes only on create and destroy.
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    internal fun attach(app: Application) {
        // Unregistering from the previous Application stops its activities from still reaching the
        // stack, and clearing drops the ones it had added, so the stack holds only the new
        // Application's activities.
        application?.unregisterActivityLifecycleCallbacks(callbacks)
        stack.clear()
        application = app
        app.registerActivityLifecycleCallbacks(callbacks)
    }
}
