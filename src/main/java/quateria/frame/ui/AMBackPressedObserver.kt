/*
 * Callback asked whether to consume a back press; it receives the dispatcher that calls it.
 */
package quateria.frame.ui

interface AMBackPressedObserver {
    /**
     * 拦截处理返回键
     *
     * @return 不拦截本次返回键事件，返回false。拦截，返回true。
     */
    fun onBackPressedIntercept(dispatcher: AMBackPressedDispatcher): Boolean
}
