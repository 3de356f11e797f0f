/*
 * Registers and unregisters back-press observers; both methods accept null.
 */
package quateria.frame.ui

interface AMBackPressedDispatcher {
    fun addBackPressedObserver(observer: AMBackPressedObserver?)
    fun removeBackPressedObserver(observer: AMBackPressedObserver?)
}
