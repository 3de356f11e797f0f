/*
 * Keeps activities in insertion order, so the last one added counts as current; finishing calls
 * finish only on activities not already finishing, then drops them from the stack.
 */
package quateria.core.app.internal

import quateria.core.app.AMActivityStack
import android.app.Activity
import java.util.Stack

/**
 * Activity管理类
 */
internal class AMActivityStackImpl : AMActivityStack {

    private val mStack: Stack<Activity> by lazy { Stack() }

    override val size: Int get() = mStack.size

    override fun add(activity: Activity) {
        mStack.add(activity)
    }

    override fun remove(activity: Activity) {
        mStack.remove(activity)
    }

    /**
     * Compares exact classes, so subclasses don't match; the earliest added match wins.
     */
    override fun get(cls: Class<out Activity>): Activity? = mStack.firstOrNull { it.javaClass == cls }

    /**
     * Throws NoSuchElementException when the stack is empty.
     */
    override fun getCurrent(): Activity = mStack.lastElement()

    override fun finish(activity: Activity) {
        finishInternal(activity)
        remove(activity)
    }

    private fun finishInternal(activity: Activity) {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    override fun finishAll() {
        // Clears after the loop rather than removing inside it, which would modify the stack
        // during iteration.
        mStack.forEach { finishInternal(it) }
        clear()
    }

    override fun clear() {
        mStack.clear()
    }

}
