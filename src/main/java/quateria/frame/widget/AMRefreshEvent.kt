/*
 * Reports whether a pull-to-refresh request succeeded or failed with an error.
 */
package quateria.frame.widget

interface AMRefreshEvent {
    fun onRefreshSuccess()
    fun onRefreshError(e: Throwable)
}
