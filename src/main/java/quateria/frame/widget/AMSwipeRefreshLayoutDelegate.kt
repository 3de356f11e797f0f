/*
 * Connects a SwipeRefreshLayout to a refresh action and turns refresh results into spinner
 * changes, with a Toast on failure. Call initRefresh before autoRefresh, because autoRefresh only
 * runs the stored callback.
 */
package quateria.frame.widget

import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvovex.core.Core

/**
 * 下拉刷新委派器
 *
 * @property view 刷新控件
 */
class AMSwipeRefreshLayoutDelegate(
    val view: SwipeRefreshLayout
) : AMRefreshLayout {

    override var isAMRefreshing: Boolean
        get() = view.isRefreshing
        set(value) {
            view.isRefreshing = value
        }

    private var onRefreshCallBack: (() -> Unit)? = null

    override fun initRefresh(onRefresh: () -> Unit) {
        view.setOnRefreshListener {
            onRefresh()
        }
        // Stored so autoRefresh can run the same action that a user pull triggers.
        onRefreshCallBack = onRefresh
    }

    override fun autoRefresh() {
        view.isRefreshing = true
        // The callback is posted to the view's queue, so it runs later and not inside this call.
        // With no callback set, only the spinner shows.
        onRefreshCallBack?.let { view.post { it.invoke() } }
    }

    override fun setRefreshEnable(enable: Boolean) {
        view.isEnabled = enable
    }

    override fun onRefreshSuccess() {
        view.isRefreshing = false
    }

    override fun onRefreshError(e: Throwable) {
        view.isRefreshing = false
        // Falls back to a fixed message when getFriendlyMsg returns null or empty.
        val message = Core.getFriendlyMsg(e)
            .let { if (it.isNullOrEmpty()) "刷新失败" else it }
        Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
    }

}
