package quateria.core.app

import android.app.Activity

/**
 * The activities of the app, oldest first; the last added one is the current one.
 */
interface AMActivityStack {

    val size: Int

    fun add(activity: Activity)

    fun remove(activity: Activity)

    fun get(cls: Class<out Activity>): Activity?

    /**
     * The most recently added activity; throws when the stack is empty.
     */
    fun getCurrent(): Activity

    /**
     * Like [getCurrent], but null when the stack is empty.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val current: Activity?
        @JvmName("currentOrNull") get() = if (size == 0) null else getCurrent()

    fun finish(activity: Activity)

    fun finishAll()

    fun clear()
}
